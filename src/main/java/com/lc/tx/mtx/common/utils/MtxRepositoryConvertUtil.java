/*
 * Turns an MtxTxTransaction into bytes and back through a CoordinatorRepositoryAdapter, using an
 * ObjectSerializer that the caller supplies. convert copies ten scalar fields onto the adapter,
 * serializes the participant list into the adapter's contents, then serializes the whole adapter.
 * transformBean undoes these two layers in reverse order. Both calls must use the same serializer,
 * because the outer bytes and the inner contents are both in its format.
 */
package com.lc.tx.mtx.common.utils;

import com.lc.tx.common.bean.adapter.CoordinatorRepositoryAdapter;
import com.lc.tx.common.exception.TxException;
import com.lc.tx.common.spi.serializer.ObjectSerializer;
import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.common.bean.entity.MtxTxTransaction;

import java.util.ArrayList;
import java.util.List;

public class MtxRepositoryConvertUtil {
    public static byte[] convert(MtxTxTransaction txTransaction, ObjectSerializer objectSerializer) throws TxException {
        CoordinatorRepositoryAdapter adapter = new CoordinatorRepositoryAdapter();
        adapter.setTransId(txTransaction.getTransId());
        adapter.setLastTime(txTransaction.getLastTime());
        adapter.setCreateTime(txTransaction.getCreateTime());
        adapter.setRetriedCount(txTransaction.getRetriedCount());
        adapter.setStatus(txTransaction.getStatus());
        adapter.setTargetClass(txTransaction.getTargetClass());
        adapter.setTargetMethod(txTransaction.getTargetMethod());
        adapter.setRole(txTransaction.getRole());
        adapter.setCause(txTransaction.getCause());
        adapter.setVersion(txTransaction.getVersion());
        // The participants are serialized on their own into a byte array, so the adapter holds
        // them as opaque contents rather than as typed objects.
        adapter.setContents(objectSerializer.serialize(txTransaction.getParticipants()));
        return objectSerializer.serialize(adapter);
    }


    /**
     * Deserializes the outer adapter first, then its contents as a raw ArrayList, and copies the
     * same ten fields back.
     */
    public static MtxTxTransaction transformBean(byte[] contents, ObjectSerializer objectSerializer) throws TxException {
        // The no-argument constructor creates a fresh id and timestamps, but setTransId,
        // setCreateTime and setLastTime below overwrite them with the stored values.
        MtxTxTransaction txTransaction=new MtxTxTransaction();
        CoordinatorRepositoryAdapter adapter = objectSerializer.deSerialize(contents, CoordinatorRepositoryAdapter.class);
        // The contents are read as a raw ArrayList, so the element type comes from what the
        // serializer stores, not from a compile-time check.
        List<MtxTxParticipant> participants = objectSerializer.deSerialize(adapter.getContents(), ArrayList.class);
        txTransaction.setLastTime(adapter.getLastTime());
        txTransaction.setRetriedCount(adapter.getRetriedCount());
        txTransaction.setCreateTime(adapter.getCreateTime());
        txTransaction.setTransId(adapter.getTransId());
        txTransaction.setStatus(adapter.getStatus());
        txTransaction.setParticipants(participants);
        txTransaction.setRole(adapter.getRole());
        txTransaction.setTargetClass(adapter.getTargetClass());
        txTransaction.setTargetMethod(adapter.getTargetMethod());
        txTransaction.setVersion(adapter.getVersion());
        txTransaction.setCause(adapter.getCause());
        return txTransaction;
    }
}
