/*
 * Declares the Room access to DefaultChannel rules. It can look them up by wrapper app or by app
 * and channel, list them all, count them, insert one returning its id, and delete one, by wrapper,
 * or all.
 */
package com.newland.hicore.data.dao;

import com.newland.hicore.data.model.DefaultChannel;

import java.util.List;

public interface DefaultChannelDao {
    List<DefaultChannel> getDefaultByWrapperApp(String wrapper);


    List<DefaultChannel> getAll();


    long insertRouteRule(DefaultChannel channel);


    void deleteRouteRule(DefaultChannel channel);

    void deleteAll();

    int getCountByWrapperApp(String wrapper);

    int getCount();

    void deleteByWrapper(String wrapper);

    List<DefaultChannel> getRouteRulesByChannel(String app, String channel);

}
