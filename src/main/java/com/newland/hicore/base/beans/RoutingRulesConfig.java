/*
 * Routing configuration held as a bean, with one default channel entry and an array of route
 * entries.
 */
package com.newland.hicore.base.beans;

public class RoutingRulesConfig {
    private DefaultChannelConfig defaultChannel;
    /**
     * Null until set. The getter hands back the same array, so changes to its elements show
     * through.
     */
    private RouteChannelConfig[] routeChannel;

    public DefaultChannelConfig getDefaultChannel() {
        return defaultChannel;
    }

    public void setDefaultChannel(DefaultChannelConfig defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public RouteChannelConfig[] getRouteChannel() {
        return routeChannel;
    }

    public void setRouteChannel(RouteChannelConfig[] routeChannel) {
        this.routeChannel = routeChannel;
    }
}
