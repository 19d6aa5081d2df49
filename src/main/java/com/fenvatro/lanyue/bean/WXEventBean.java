/*
 * Carries an open id and an avatar URL. Being Serializable, it can be passed as one object in an
 * Intent extra.
 */
package com.fenvatro.lanyue.bean;

import java.io.Serializable;

public class WXEventBean implements Serializable {
    private String openId;
    private String avatarUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
