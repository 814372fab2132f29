/*
 * Stand-in for the DC channel SDK (com.dc.sdk): a user's anti-addiction status. A new one needs no
 * anti-addiction; tests set the other fields.
 */
package com.dc.sdk;

public class UserFcmStatusInfo {

    private boolean needFcm;
    private int authenticationStatus;
    private int usedDuration;
    private int durationThreshold;
    private int controlAuthentication;
    private boolean limitInAuthentication;
    private boolean ltMinimumAge;

    public boolean isNeedFcm() {
        return needFcm;
    }

    public void setNeedFcm(boolean needFcm) {
        this.needFcm = needFcm;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public int getUsedDuration() {
        return usedDuration;
    }

    public void setUsedDuration(int usedDuration) {
        this.usedDuration = usedDuration;
    }

    public int getDurationThreshold() {
        return durationThreshold;
    }

    public void setDurationThreshold(int durationThreshold) {
        this.durationThreshold = durationThreshold;
    }

    public int getControlAuthentication() {
        return controlAuthentication;
    }

    public void setControlAuthentication(int controlAuthentication) {
        this.controlAuthentication = controlAuthentication;
    }

    public boolean isLimitInAuthentication() {
        return limitInAuthentication;
    }

    public void setLimitInAuthentication(boolean limitInAuthentication) {
        this.limitInAuthentication = limitInAuthentication;
    }

    public boolean isLtMinimumAge() {
        return ltMinimumAge;
    }

    public void setLtMinimumAge(boolean ltMinimumAge) {
        this.ltMinimumAge = ltMinimumAge;
    }
}
