/*
 * Describes one video format entry with a format string, a short extension and a videoOnly flag.
 * DownloadYouBean holds a list of these.
 */
package com.fenvatro.lanyue.bean;

public class DownloadBean2 {
    private String format;
    private String simpleExtension;
    private boolean videoOnly;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSimpleExtension() {
        return simpleExtension;
    }

    public void setSimpleExtension(String simpleExtension) {
        this.simpleExtension = simpleExtension;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }

    public void setVideoOnly(boolean videoOnly) {
        this.videoOnly = videoOnly;
    }
}
