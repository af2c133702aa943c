/*
 * Binds an app name and a channel name to the flow UI and processor that serve that channel. All
 * four references are final and are set once in the constructor. Both equals and hashCode use all
 * four, so instances act as value keys in hash-based collections.
 */
package com.newland.channel.base.bean;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;

import java.util.Objects;

public class ChannelEntity {

    /**
     * 应用名称
     */
    private final String app;

    /**
     * 渠道名称
     */
    private final String channelName;

    /**
     * 流程接口
     */
    private final IFlowUI flowUI;

    /**
     * 普通接口
     */
    private final IProcessor processor;

    public ChannelEntity(String app, String channelName, IProcessor processor, IFlowUI flowUI) {
        this.app = app;
        this.channelName = channelName;
        this.processor = processor;
        this.flowUI = flowUI;
    }

    public String getApp() {
        return app;
    }

    public String getChannelName() {
        return channelName;
    }

    public IFlowUI getFlowUI() {
        return flowUI;
    }

    public IProcessor getProcessor() {
        return processor;
    }

    /**
     * Reads the version from the processor on every call rather than storing it, so it needs a
     * non-null processor.
     */
    public String getVersion() {
        return processor.getVersion();
    }

    @Override
    public String toString() {
        return "ChannelEntity{" +
                "app='" + app + '\'' +
                ", channelName='" + channelName + '\'' +
                ", flowUI=" + flowUI +
                ", processor=" + processor +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChannelEntity) {
            ChannelEntity other = (ChannelEntity) obj;
            // Calls equals on this instance's own fields, so those fields are expected to be
            // non-null. The other entity's fields are only passed as arguments.
            return app.equals(other.app) &&
                    channelName.equals(other.channelName) &&
                    flowUI.equals(other.flowUI) &&
                    processor.equals(other.processor);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal entities always get equal
        // hash codes.
        return Objects.hash(app, channelName, flowUI, processor);
    }
}
