package com.newland.hicore.base.beans;

/**
 * The default channel of a routing configuration (router.json "defaultChannel"): the app package
 * and the channel name in it.
 */
public class DefaultChannelConfig {

    private String app;
    private String channel;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
