/*
 * Holds an amount range and a count cap as plain values. Nothing in the class checks them against
 * each other or against an amount.
 */
package com.fenvatro.lanyue.bean;

public class CashLimitBean {
    private double minAmount;
    private double maxAmount;
    private int maxCount;

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
