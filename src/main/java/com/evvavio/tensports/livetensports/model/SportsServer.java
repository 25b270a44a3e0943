/*
 * Holds one entry's match name, token flag and video URL. @Keep preserves its member names when
 * code is shrunk.
 */
package com.evvavio.tensports.livetensports.model;

import android.support.annotation.Keep;

@Keep
public class SportsServer {
    private String matchName;
    /**
     * This is a Boolean wrapper, so it may be null when the value was never set.
     */
    private Boolean isTokenAdded;
    private String videoUrl;


    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public Boolean getIsTokenAdded() {
        return isTokenAdded;
    }

    public void setIsTokenAdded(Boolean isTokenAdded) {
        this.isTokenAdded = isTokenAdded;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
