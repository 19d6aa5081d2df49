/*
 * Holds one openid string, stored and returned unchanged by its getter and setter.
 */
package com.fenvatro.lanyue.bean;

public class WxOpenBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
