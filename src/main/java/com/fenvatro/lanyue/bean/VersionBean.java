/*
 * Holds a version string, a remark and a download URL. The version stays as text, so comparing two
 * versions needs parsing, since string order puts "1.10" before "1.9".
 */
package com.fenvatro.lanyue.bean;

public class VersionBean {
    private String version;
    private String remark;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
