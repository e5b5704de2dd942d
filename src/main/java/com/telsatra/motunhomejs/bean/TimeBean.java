package com.telsatra.motunhomejs.bean;

/**
 * One time slot of a day, busy when an order takes it.
 */
public class TimeBean {
    private String time;
    private boolean busyFlag;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isBusyFlag() {
        return busyFlag;
    }

    public void setBusyFlag(boolean busyFlag) {
        this.busyFlag = busyFlag;
    }
}
