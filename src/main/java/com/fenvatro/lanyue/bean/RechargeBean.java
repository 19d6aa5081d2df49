/*
 * One recharge plan. RechargeListAdapter shows its name, its sellPrice with ¥ and its
 * originalPrice struck through. Serializable lets the chosen plan be passed whole in a Bundle.
 */
package com.fenvatro.lanyue.bean;

import java.io.Serializable;

/**
 * No equals is defined, so RechargeListAdapter matches its selection by identity only.
 */
public class RechargeBean implements Serializable {
    private int id;
    private int type;
    private String name;
    private String remark;
    /**
     * For example, 19.9 shows as "¥19.9".
     */
    private double sellPrice;
    private double originalPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
