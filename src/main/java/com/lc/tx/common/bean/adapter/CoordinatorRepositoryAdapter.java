package com.lc.tx.common.bean.adapter;

import com.lc.tx.common.bean.entity.TxTransaction;

/**
 * Stored form of a transaction: its fields, and its participants serialized into contents.
 */
public class CoordinatorRepositoryAdapter extends TxTransaction {

    /**
     * Changing this makes bytes written under the old value fail to load through the JDK's object
     * streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds whatever bytes the caller's serializer produced, and stays null until set.
     */
    private byte[] contents;

    public byte[] getContents() {
        return contents;
    }

    public void setContents(byte[] contents) {
        this.contents = contents;
    }
}
