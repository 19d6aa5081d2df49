package com.fenvatro.lanyue.model;

/**
 * Mutable account record with plain getters and setters for an integer id and eleven string
 * fields, among them credentials, a session token and payout details. Nothing here is validated or
 * derived. TestSupport.loggedIn has fastjson fill one from the data of a login answer, then hands
 * both the user and its token to MyApp.
 */
public class User {
    /**
     * The id stays 0 until it is set, and nothing here tells an unset id from one that really is
     * 0.
     */
    private int id;
    /**
     * Several field names equal the JSON keys that TestSupport.register posts (username,
     * mobilePhone, verifyCode, password, recommendCode), so fastjson can map those keys onto this
     * class by name.
     */
    private String username;
    private String nickname;
    private String mobilePhone;
    private String password;
    private String verifyCode;
    /**
     * TestSupport.loggedIn passes this value to MyApp.setToken separately, in addition to storing
     * the whole user with setUser.
     */
    private String token;
    private String avatarUrl;
    private String aliAccount;
    private String realName;
    private String recommendCode;
    private String promotionPrefix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getPromotionPrefix() {
        return promotionPrefix;
    }

    public void setPromotionPrefix(String promotionPrefix) {
        this.promotionPrefix = promotionPrefix;
    }
}
