/*
 * Stores a transaction and reads it back. main builds a transaction with two participants and a
 * few fields, converts it to bytes, turns those bytes back into a transaction, and prints both so
 * they can be compared. Both conversions take the same JDK-stream serializer, which the tests
 * reuse.
 */
package com.lc.tx.mtx.common;

import com.lc.tx.common.exception.TxException;
import com.lc.tx.common.spi.serializer.ObjectSerializer;
import com.lc.tx.mtx.common.bean.entity.MessageEntity;
import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.common.bean.entity.MtxTxTransaction;
import com.lc.tx.mtx.common.utils.MtxRepositoryConvertUtil;

import java.io.*;

/**
 * Stores a transaction and loads it back, with a caller's serializer on the JDK's object streams.
 */
public class Example {

    /**
     * Package-visible and shared, so MtxTxTransactionTest converts with exactly this serializer.
     */
    static final ObjectSerializer SERIALIZER = new ObjectSerializer() {
        @Override
        public byte[] serialize(Object obj) throws TxException {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(obj);
                // Pushes the object stream's buffered data into the byte array; without it,
                // toByteArray could return only part of the object.
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                // I/O failure is wrapped in the checked TxException that the interface declares.
                throw new TxException(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T deSerialize(byte[] param, Class<T> clazz) throws TxException {
            try {
                // clazz is not consulted; the cast is unchecked, so a stream holding another type
                // fails only where the caller assigns the result, as ClassCastException.
                return (T) new ObjectInputStream(new ByteArrayInputStream(param)).readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new TxException(e);
            }
        }
    };

    public static void main(String[] args) throws TxException {
        MtxTxTransaction tx = new MtxTxTransaction();
        tx.registerParticipant(new MtxTxParticipant());
        tx.registerParticipant(new MtxTxParticipant());
        tx.setStatus(1);
        tx.setRole(2);
        tx.setTargetClass("OrderService");
        tx.setTargetMethod("placeOrder");
        print("stored", tx);
        // Both directions take the same SERIALIZER, so the bytes are read back in the format they
        // were written in.
        byte[] bytes = MtxRepositoryConvertUtil.convert(tx, SERIALIZER);
        MtxTxTransaction loaded = MtxRepositoryConvertUtil.transformBean(bytes, SERIALIZER);
        print("loaded", loaded);
        // Built from the loaded transaction's id, with null as the second argument.
        MessageEntity message = new MessageEntity(loaded.getTransId(), null);
        System.out.println("message for " + message.getTransId());
    }

    /**
     * For the transaction in main this prints "stored <id> 1 2 OrderService.placeOrder
     * participants: 2", and the same again after "loaded".
     */
    private static void print(String label, MtxTxTransaction tx) {
        System.out.println(label + " " + tx.getTransId() + " " + tx.getStatus() + " " + tx.getRole() + " "
                + tx.getTargetClass() + "." + tx.getTargetMethod() + " participants: " + tx.getParticipants().size());
    }
}
