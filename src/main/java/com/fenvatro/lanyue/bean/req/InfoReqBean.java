/*
 * Groups four string fields: a nickname, an avatar URL, a real name and an ali account. Each stays
 * null until its setter runs, and the accessors store and return values unchanged with no
 * validation or trimming.
 */
package com.fenvatro.lanyue.bean.req;

public class InfoReqBean {
    private String nickname;
    private String avatarUrl;
    private String realName;
    private String aliAccount;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
