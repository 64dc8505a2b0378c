package com.lc.tx.common.bean.entity;

import java.io.Serializable;

/**
 * The invocation carried for a transaction by a message.
 */
public class TxInvocation implements Serializable {

    /**
     * Changing this makes bytes written under the old value fail to load through the JDK's object
     * streams.
     */
    private static final long serialVersionUID = 1L;
}
