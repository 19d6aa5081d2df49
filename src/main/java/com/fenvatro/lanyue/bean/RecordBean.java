/*
 * One cash-back record. RecordLogAdapter shows its remark, its amount prefixed with "+" and its
 * creation time as text.
 */
package com.fenvatro.lanyue.bean;

public class RecordBean {
    private int id;
    private double amount;
    private String remark;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
