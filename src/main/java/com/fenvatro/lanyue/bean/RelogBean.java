/*
 * One recharge order as shown by RelogAdapter: plan name, amount, creation time and payment
 * status.
 */
package com.fenvatro.lanyue.bean;

public class RelogBean {
    private int id;
    private String rechargeName;
    private String createTime;
    private double amount;
    /**
     * RelogAdapter treats 1 as paid and every other value, 0 included, as unpaid.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public void setRechargeName(String rechargeName) {
        this.rechargeName = rechargeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
