/*
 * Groups the video and audio format lists for one item. Video entries use DownloadBean2, and audio
 * entries use the nested AudioBean, which has no videoOnly flag.
 */
package com.fenvatro.lanyue.bean;

import java.util.List;

public class DownloadYouBean {
    private List<DownloadBean2> video;
    private List<AudioBean> audio;

    public List<DownloadBean2> getVideo() {
        return video;
    }

    public void setVideo(List<DownloadBean2> video) {
        this.video = video;
    }

    public List<AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioBean> audio) {
        this.audio = audio;
    }

    /**
     * Static, so it can be created on its own without a DownloadYouBean instance.
     */
    public static class AudioBean {
        private String format;
        private String simpleExtension;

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
    }
}
