/*
 * Account summary that MyApp holds in memory through setAccountBean. It is not persisted, so it
 * has to be set again after a restart.
 */
package com.fenvatro.lanyue.bean;

public class AccountBean {
    private int status;
    /**
     * Kept as the text received. No date parsing happens here.
     */
    private String expireTime;
    private int availableDownCount;
    private int givingDownCount;
    private int invitationCount;
    /**
     * Stored as a double, so arithmetic on balances can pick up binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double balance;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getAvailableDownCount() {
        return availableDownCount;
    }

    public void setAvailableDownCount(int availableDownCount) {
        this.availableDownCount = availableDownCount;
    }

    public int getGivingDownCount() {
        return givingDownCount;
    }

    public void setGivingDownCount(int givingDownCount) {
        this.givingDownCount = givingDownCount;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
