package com.newland.rkl.processor.nl.message;

import com.google.gson.Gson;

/**
 * Common part of every key host answer: STATUS (see ResponseCode) and its message.
 */
public class NLHostResponse {

    private String STATUS;
    private String MSG;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
