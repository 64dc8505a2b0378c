package com.lc.tx.common.exception;

/**
 * Checked failure of the transaction module, such as a serializer that could not convert.
 */
public class TxException extends Exception {

    /**
     * The only constructor, so every TxException is built from a cause.
     */
    public TxException(Throwable cause) {
        super(cause);
    }
}
