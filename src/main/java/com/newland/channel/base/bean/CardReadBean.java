/*
 * Card-read context that only wraps an AccessibilityBean. The reference is null until
 * setAccessibilityBean is called.
 */
package com.newland.channel.base.bean;

/**
 * 刷卡上下文
 */
public class CardReadBean {

    private AccessibilityBean accessibilityBean;

    public AccessibilityBean getAccessibilityBean() {
        return accessibilityBean;
    }

    public void setAccessibilityBean(AccessibilityBean accessibilityBean) {
        this.accessibilityBean = accessibilityBean;
    }
}
