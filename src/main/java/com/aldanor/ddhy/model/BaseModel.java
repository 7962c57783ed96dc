/*
 * Serializable base for data objects. It holds the id, creation time, last operating user and
 * time, and a validity flag that every model extending it shares.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

/** 数据对象的基础类
 *
 */
public class BaseModel implements Serializable {

    /**
     * Changing this number makes objects serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 3137715600591107860L;

    /**
     * Codes for validFlag. New objects start as FLAG_VALID, and setValidFlag accepts any string
     * without checking it against these two.
     */
    public static final String FLAG_VALID = "E0101";
    public static final String FLAG_INVALID = "E0102";
    protected String createTime;

    protected Long id;

    /**
     * 最后操作用户
     */
    protected Long lastOpUser;
    /**
     * 最后操作时间
     */
    protected String lastOpTime;
    /**
     * E0101有效，E0102无效
     */
    protected String validFlag = FLAG_VALID;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLastOpUser() {
        return lastOpUser;
    }

    public void setLastOpUser(Long lastOpUser) {
        this.lastOpUser = lastOpUser;
    }

    public String getLastOpTime() {
        return lastOpTime;
    }

    public void setLastOpTime(String lastOpTime) {
        this.lastOpTime = lastOpTime;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
