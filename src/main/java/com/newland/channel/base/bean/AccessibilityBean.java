/*
 * Holds the two settings for a cardless flow: whether an online PIN is needed and which PIN type
 * applies. It is a plain mutable holder with no checks.
 */
package com.newland.channel.base.bean;

/**
 * 无卡模式需要信息
 */
public class AccessibilityBean {

    /**
     * 是否需要联机pin
     */
    private boolean accessPin;

    /**
     * 联机pin类型
     */
    private int accessPinType;

    public boolean isAccessPin() {
        return accessPin;
    }

    public void setAccessPin(boolean accessPin) {
        this.accessPin = accessPin;
    }

    public int getAccessPinType() {
        return accessPinType;
    }

    public void setAccessPinType(int accessPinType) {
        this.accessPinType = accessPinType;
    }
}
