/*
 * Serializable record of one transaction: its id, creation and last-update times, retry count,
 * status, role, version, target class and method names, and a failure cause. Each field has a
 * plain getter and setter that assign or return it with no checks. The id and the two times are
 * protected, so subclasses such as the stored form read and write them directly.
 */
package com.lc.tx.common.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Base transaction record: id, times, state and the failure cause.
 */
public class TxTransaction implements Serializable {

    /**
     * Fixed, so Java serialization keeps accepting streams written before compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    protected String transId;

    /**
     * Date is mutable, and the getter and setter hand over the same object, so a caller that
     * changes it changes this record too.
     */
    protected Date createTime;

    protected Date lastTime;

    /**
     * Boxed like status, role and version: null until set, so unboxing an unset value throws
     * NullPointerException.
     */
    private Integer retriedCount;

    private Integer status;

    private Integer role;

    private Integer version;

    private String targetClass;

    private String targetMethod;

    private String cause;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public Integer getRetriedCount() {
        return retriedCount;
    }

    public void setRetriedCount(Integer retriedCount) {
        this.retriedCount = retriedCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public void setTargetMethod(String targetMethod) {
        this.targetMethod = targetMethod;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
