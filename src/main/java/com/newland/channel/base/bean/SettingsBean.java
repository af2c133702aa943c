/*
 * Holds two independent strings, app and channelName, each null until its setter runs, with no
 * validation.
 */
package com.newland.channel.base.bean;

public class SettingsBean {
    private String app;
    private String channelName;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

}
