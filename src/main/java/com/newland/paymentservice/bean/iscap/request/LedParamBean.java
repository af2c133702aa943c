package com.newland.paymentservice.bean.iscap.request;

/**
 * Request from the kernel to set the contactless LEDs: ledStatus holds LedStatus bits (on, off or
 * flicker per colour), duration the time in milliseconds (0 = until changed).
 */
public class LedParamBean {
    private int ledStatus;
    private int duration;

    public int getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(int ledStatus) {
        this.ledStatus = ledStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
