package com.lc.tx.common.spi.serializer;

import com.lc.tx.common.exception.TxException;

/**
 * Turns objects into bytes and back. The library's caller hands its implementation in.
 */
public interface ObjectSerializer {

    /**
     * Failures are reported as TxException, and Example wraps IOException in it.
     */
    byte[] serialize(Object obj) throws TxException;

    <T> T deSerialize(byte[] param, Class<T> clazz) throws TxException;
}
