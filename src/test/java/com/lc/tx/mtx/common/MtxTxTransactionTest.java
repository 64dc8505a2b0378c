/*
 * Tests for MtxTxTransaction. They check that ids stay distinct when two threads create
 * transactions at once and that an id given to the constructor is kept. They also check that
 * registering a participant while iterating the participants does not throw, and that a
 * transaction converted to bytes and back keeps every field and its participant count.
 */
package com.lc.tx.mtx.common;

import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.common.bean.entity.MtxTxTransaction;
import com.lc.tx.mtx.common.utils.MtxRepositoryConvertUtil;
import org.junit.Test;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;

public class MtxTxTransactionTest {

    @Test
    public void idsAreUniqueAcrossThreadsAndKnownIdIsKept() throws Exception {
        // A concurrent set, because both threads add to it at the same time; duplicates collapse,
        // so a repeated id would leave the size below 10000.
        Set<String> ids = ConcurrentHashMap.newKeySet();
        Runnable create = () -> {
            for (int i = 0; i < 5000; i++) {
                ids.add(new MtxTxTransaction().getTransId());
            }
        };
        Thread other = new Thread(create);
        other.start();
        // Runs on the test thread while the other thread runs, so the two creation loops overlap.
        create.run();
        // Waits for the other thread's 5000 ids before the size check.
        other.join();
        assertEquals(10000, ids.size());
        assertEquals("42", new MtxTxTransaction("42").getTransId());
    }

    @Test
    public void registeringWhileIteratingDoesNotThrow() {
        MtxTxTransaction tx = new MtxTxTransaction();
        tx.registerParticipant(new MtxTxParticipant());
        // The loop runs once: the expected size of 2 is one participant registered before it plus
        // one added inside it, so the iteration does not visit a participant added during it.
        for (MtxTxParticipant participant : tx.getParticipants()) {
            tx.registerParticipant(new MtxTxParticipant());
        }
        assertEquals(2, tx.getParticipants().size());
    }

    @Test
    public void storedTransactionLoadsBackWithItsFields() throws Exception {
        MtxTxTransaction tx = new MtxTxTransaction();
        tx.registerParticipant(new MtxTxParticipant());
        tx.registerParticipant(new MtxTxParticipant());
        tx.setStatus(1);
        tx.setRole(2);
        tx.setRetriedCount(3);
        tx.setVersion(4);
        tx.setTargetClass("OrderService");
        tx.setTargetMethod("placeOrder");
        // Fixed millisecond values, so the Date equality checks after loading are exact.
        tx.setCreateTime(new Date(1000));
        tx.setLastTime(new Date(2000));
        tx.setCause("stock service timed out");
        MtxTxTransaction loaded = MtxRepositoryConvertUtil.transformBean(
                MtxRepositoryConvertUtil.convert(tx, Example.SERIALIZER), Example.SERIALIZER);
        assertEquals(tx.getTransId(), loaded.getTransId());
        // The cast unboxes; with an int and an Integer, the call would match both
        // assertEquals(long, long) and assertEquals(Object, Object) and fail to compile as
        // ambiguous.
        assertEquals(1, (int) loaded.getStatus());
        assertEquals(2, (int) loaded.getRole());
        assertEquals(3, (int) loaded.getRetriedCount());
        assertEquals(4, (int) loaded.getVersion());
        assertEquals("OrderService", loaded.getTargetClass());
        assertEquals("placeOrder", loaded.getTargetMethod());
        assertEquals(new Date(1000), loaded.getCreateTime());
        assertEquals(new Date(2000), loaded.getLastTime());
        assertEquals("stock service timed out", loaded.getCause());
        assertEquals(2, loaded.getParticipants().size());
    }
}
