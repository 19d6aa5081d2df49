/*
 * Discount details with an image. Being Serializable, an instance can travel whole in an Intent
 * extra or Bundle.
 */
package com.fenvatro.lanyue.bean;

import java.io.Serializable;

public class DiscountInfoBean implements Serializable {
    private int id;
    private String lines;
    /**
     * Kept as text. No expiry check happens in this class.
     */
    private String expireTime;
    private String discountPicture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getDiscountPicture() {
        return discountPicture;
    }

    public void setDiscountPicture(String discountPicture) {
        this.discountPicture = discountPicture;
    }
}
