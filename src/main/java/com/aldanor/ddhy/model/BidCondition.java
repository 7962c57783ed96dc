/*
 * Search parameters for bid queries. A Bid whose fields serve as filters is combined with paging
 * that starts at page 1 with 10 rows, and with three optional status-code arrays.
 */
package com.aldanor.ddhy.model;

/** Bidmapper.selectBySearch（……）的查询
 *
 */
public class BidCondition {
    private Bid bid;
    /**
     * Pages count from 1. The setters accept any int, including 0 or negative values, without
     * checking.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    //如果有值，则查询<=
    private String[] upStatusLimit;
    //如果有值，则查询= ，
    private String[] selectStatusLimit;
    //或者查询 !=
    private String[] selectStatusNotLimit;

    public Bid getBid() {
        return bid;
    }

    public void setBid(Bid bid) {
        this.bid = bid;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Arrays are stored and returned as the same reference, not copied, so later changes made by
     * the caller show through.
     */
    public String[] getUpStatusLimit() {
        return upStatusLimit;
    }

    public void setUpStatusLimit(String[] upStatusLimit) {
        this.upStatusLimit = upStatusLimit;
    }

    public String[] getSelectStatusLimit() {
        return selectStatusLimit;
    }

    public void setSelectStatusLimit(String[] selectStatusLimit) {
        this.selectStatusLimit = selectStatusLimit;
    }

    public String[] getSelectStatusNotLimit() {
        return selectStatusNotLimit;
    }

    public void setSelectStatusNotLimit(String[] selectStatusNotLimit) {
        this.selectStatusNotLimit = selectStatusNotLimit;
    }
}
