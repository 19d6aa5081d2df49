/*
 * One download record shown by DownloadLogAdapter, plus a local check flag used for
 * multi-selection.
 */
package com.fenvatro.lanyue.bean;

public class DownloadBean {
    private int id;
    private int downloadType;
    private String title;
    private String url;
    private String downloadAddress;
    private String createTime;
    /**
     * Local selection state written by DownloadLogAdapter's checkbox. It is kept on the bean so a
     * recycled row redraws with the right tick, and it is false on each new instance.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
