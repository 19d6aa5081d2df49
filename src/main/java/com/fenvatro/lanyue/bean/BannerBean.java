/*
 * Holds one banner's id, title and picture URL. The class adds no logic beyond its accessors.
 */
package com.fenvatro.lanyue.bean;

public class BannerBean {
    private int id;
    private String title;
    private String picUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
