/*
 * One transaction entry whose displayed sign TransAdapter takes from type.
 */
package com.fenvatro.lanyue.bean;

public class TranstationBean {
    private int id;
    private double amount;
    /**
     * TransAdapter reads 0 as income and every other value as expense. It chooses the sign from
     * this field, not from amount.
     */
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
