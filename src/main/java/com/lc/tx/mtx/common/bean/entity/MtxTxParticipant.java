package com.lc.tx.mtx.common.bean.entity;

import java.io.Serializable;

/**
 * A participant registered under a transaction.
 */
public class MtxTxParticipant implements Serializable {

    /**
     * Changing this makes bytes written under the old value fail to load through the JDK's object
     * streams.
     */
    private static final long serialVersionUID = 1L;
}
