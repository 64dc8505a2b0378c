/*
 * Extends TxTransaction with a list of participants for one transaction. The no-argument
 * constructor makes a new id, and the other one takes an id it is given, as when a stored
 * transaction is rebuilt. Both constructors set the create and last times to the current time and
 * start an empty copy-on-write participant list, and registerParticipant appends to it.
 */
package com.lc.tx.mtx.common.bean.entity;

import com.google.common.collect.Lists;
import com.lc.tx.common.bean.entity.TxTransaction;
import com.lc.tx.common.utils.SnowflakeUtil;

import java.util.Date;
import java.util.List;

public class MtxTxTransaction extends TxTransaction {

    private static final long serialVersionUID = -6792063780987394917L;

    private Integer lock = new Integer(0);

    private List<MtxTxParticipant> participants;


    /**
     * Builds the id from SnowflakeUtil.nextId() turned into a decimal string, inside a block
     * synchronized on this object's own lock.
     */
    public MtxTxTransaction() {
        synchronized (lock){
            this.transId = String.valueOf(SnowflakeUtil.nextId());
        }
        this.createTime = new Date();
        this.lastTime = new Date();
        // With a copy-on-write list, a thread reading the participants is not disturbed by another
        // thread calling registerParticipant at the same time.
        this.participants = Lists.newCopyOnWriteArrayList();
    }

    public MtxTxTransaction(String transId) {
        this.transId = transId;
        this.createTime = new Date();
        this.lastTime = new Date();
        this.participants = Lists.newCopyOnWriteArrayList();
    }

    public void registerParticipant(MtxTxParticipant mtxTxParticipant){
        this.participants.add(mtxTxParticipant);
    }


    public List<MtxTxParticipant> getParticipants() {
        return participants;
    }

    /**
     * The given list replaces the copy-on-write one, so how it behaves under concurrent use
     * depends on the caller; transformBean passes a list from the deserializer here.
     */
    public void setParticipants(List<MtxTxParticipant> participants) {
        this.participants = participants;
    }

}
