/*
 * Persists default-channel records keyed by wrapper package name through the shared HiCoreDatabase
 * DAO. getDefaultChannel returns the first record for a package, or null when there is none, so
 * any further records for the same package are ignored on read.
 */
package com.newland.hicore.data.repository;

import com.newland.hicore.data.HiCoreDatabase;
import com.newland.hicore.data.dao.DefaultChannelDao;
import com.newland.hicore.data.model.DefaultChannel;

import java.util.List;

public class DefaultChannelRepository {

    private final DefaultChannelDao defaultChannelDao;

    public DefaultChannelRepository() {
        defaultChannelDao = HiCoreDatabase.getInstance().defaultChannelDao();
    }

    /**
     * 新增一条路由规则
     */
    public boolean add(DefaultChannel defaultChannel) {
        if (defaultChannel == null) {
            return false;
        }
        // A null record returns false without touching the database. Otherwise success means the
        // DAO returned a value above zero.
        return defaultChannelDao.insertRouteRule(defaultChannel) > 0;
    }

    /**
     * 查询符合条件的路由规则
     */
    public DefaultChannel getDefaultChannel(String wrapperPackageName) {
        List<DefaultChannel> defaultChannelList = defaultChannelDao.getDefaultByWrapperApp(wrapperPackageName);
        if (defaultChannelList == null || defaultChannelList.isEmpty()) {
            return null;
        }
        return defaultChannelList.get(0);
    }

    public void deleteAll() {
        defaultChannelDao.deleteAll();
    }

    /**
     * 通过包名删除路由表
     */
    public void deleteByWrapper(String wrapperApp) {
        defaultChannelDao.deleteByWrapper(wrapperApp);
    }

}
