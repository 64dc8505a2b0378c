/*
 * Carries a transaction id together with a TxInvocation, so a message can name the transaction it
 * belongs to and the invocation to run; it can be built empty and filled through setters.
 */
package com.lc.tx.mtx.common.bean.entity;

import com.lc.tx.common.bean.entity.TxInvocation;

public class MessageEntity {

    private String transId;

    private TxInvocation txInvocation;

    public MessageEntity() {
    }

    public MessageEntity(String transId, TxInvocation txInvocation) {
        this.transId = transId;
        this.txInvocation = txInvocation;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public TxInvocation getTxInvocation() {
        return txInvocation;
    }

    public void setTxInvocation(TxInvocation txInvocation) {
        this.txInvocation = txInvocation;
    }
}
