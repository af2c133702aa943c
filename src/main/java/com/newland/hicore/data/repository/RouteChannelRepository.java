/*
 * Thin access layer over the route rule table, reached through the database's routeRuleDao and
 * keyed by wrapper package, app and channel. RouteEngine reads the per-package count and each
 * enabled channel's rules from here to build its working rule list.
 */
package com.newland.hicore.data.repository;

import com.newland.hicore.data.HiCoreDatabase;
import com.newland.hicore.data.dao.RouteChannelDao;
import com.newland.hicore.data.model.RouteChannel;

import java.util.List;

public class RouteChannelRepository {
    private final RouteChannelDao routeChannelDao;

    public RouteChannelRepository() {
        routeChannelDao = HiCoreDatabase.getInstance().routeRuleDao();
    }

    /**
     * 新增路由表
     */
    public boolean add(RouteChannel routeChannel){
        if (routeChannel == null) {
            return false;
        }
        // A null rule returns false without a write. Otherwise success means the DAO returned a
        // value above zero.
        return routeChannelDao.insertRouteRule(routeChannel) > 0;
    }

    /**
     * 获取包名对应的路由表条数
     */
    public int getCountByWrapperApp(String wrapperApp) {
        // RouteEngine treats zero here as "load no rules for this package".
        return routeChannelDao.getCountByWrapperApp(wrapperApp);
    }

    /**
     * 查询符合条件的路由规则
     */
    public List<RouteChannel> getRouteRulesByChannelAndWrapperApp(String app, String channel, String wrapperApp) {
        return routeChannelDao.getRouteRulesByChannelAndWrapperApp(app, channel, wrapperApp);
    }

    public List<RouteChannel> getRouteRulesByWrapperApp(String wrapperApp){
        return routeChannelDao.getRouteRulesByWrapperApp(wrapperApp);
    }

    /**
     * 删除指定包名的路由表
     */
    public void deleteByWrapperApp(String wrapperApp) {
        routeChannelDao.deleteByWrapperApp(wrapperApp);
    }

    /**
     * 删除所有路由表
     */
    public void deleteAll() {
        routeChannelDao.deleteAll();
    }
}
