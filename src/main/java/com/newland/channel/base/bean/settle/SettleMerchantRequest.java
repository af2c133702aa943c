/*
 * Serializable pair of merchant ID and terminal ID, so it can travel as a serialized extra.
 */
package com.newland.channel.base.bean.settle;

import java.io.Serializable;

/**
 * One merchant (MID/TID) that a settlement asks for.
 */
public class SettleMerchantRequest implements Serializable {

    /**
     * Changing this value makes objects serialized under the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String mid;
    private String tid;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
