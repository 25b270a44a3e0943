/*
 * Holds one video's name and URL in plain mutable fields; the launcher's channel list holds its
 * items as this type.
 */
package com.evvavio.tensports.livetensports.model;

import android.support.annotation.Keep;

@Keep
public class VideoDetail {
    private String videoName;
    private String videoUrl;


    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
