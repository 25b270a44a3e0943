/*
 * Holds the app's configuration values and its list of SportsServer entries as plain getter and
 * setter pairs. @Keep stops code shrinking from removing or renaming these members.
 */
package com.evvavio.tensports.livetensports.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SportsApps {
    private int admobInterval;
    /**
     * This uses the Boolean wrapper, so it can be null, unlike the int fields, which default to 0.
     */
    private Boolean isSportsAddressApiCall;
    private String sportsCheckIpAddress;
    /**
     * The field starts null until it is set and does not follow the lower-case naming of the
     * others. Its accessors still use the name SportsServers.
     */
    private List<SportsServer> SportsServers = null;
    private int minimumVersionSupport;

    public int getAdmobInterval() {
        return admobInterval;
    }

    public void setAdmobInterval(int admobInterval) {
        this.admobInterval = admobInterval;
    }

    public Boolean getIsSportsAddressApiCall() {
        return isSportsAddressApiCall;
    }

    public void setIsSportsAddressApiCall(Boolean isSportsAddressApiCall) {
        this.isSportsAddressApiCall = isSportsAddressApiCall;
    }

    public String getSportsCheckIpAddress() {
        return sportsCheckIpAddress;
    }

    public void setSportsCheckIpAddress(String sportsCheckIpAddress) {
        this.sportsCheckIpAddress = sportsCheckIpAddress;
    }

    public List<SportsServer> getSportsServers() {
        return SportsServers;
    }

    public void setSportsServers(List<SportsServer> sportsServers) {
        this.SportsServers = sportsServers;
    }

    public int getMinimumVersionSupport() {
        return minimumVersionSupport;
    }

    public void setMinimumVersionSupport(int minimumVersionSupport) {
        this.minimumVersionSupport = minimumVersionSupport;
    }
}
