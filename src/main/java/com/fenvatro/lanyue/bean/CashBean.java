/*
 * One withdrawal record, as shown by CashLogAdapter.
 */
package com.fenvatro.lanyue.bean;

public class CashBean {
    private int id;
    private double withdrawAmount;
    /**
     * CashLogAdapter reads 0 as 审核中, 1 as 已到账 and anything else as 已拒绝.
     */
    private int status;
    /**
     * Shown verbatim, with no date formatting.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
