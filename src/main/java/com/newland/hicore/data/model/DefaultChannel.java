package com.newland.hicore.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The default channel of a wrapper app (table DefaultChannel), used when no routing rule picks
 * one.
 */
@Entity
public class DefaultChannel {
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Package of the app that carries the channel, and the channel name in it.
     */
    public String app;

    public String channel;

    /**
     * Package of the app that this default belongs to.
     */
    public String wrapperApp;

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

    public void setWrapperApp(String wrapperApp) {
        this.wrapperApp = wrapperApp;
    }
}
