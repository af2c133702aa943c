/*
 * Declares Room data access for the RouteChannel table: adding and removing single rules,
 * selecting rules filtered by combinations of the app, channel, txnType and wrapperApp columns,
 * counting, and bulk deletes. Each :name placeholder is bound from the parameter of that name, and
 * with plain = comparisons a null argument matches no rows.
 */
package com.newland.hicore.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.newland.hicore.data.model.RouteChannel;

import java.util.List;

@Dao
public interface RouteChannelDao {
    /**
     * With no conflict strategy given, a duplicate primary key makes the insert fail; the returned
     * long is the new row id.
     */
    @Insert
    public long insertRouteRule(RouteChannel routeChannel);

    /**
     * Matches the row by the entity's primary key.
     */
    @Delete
    public void deleteRouteRule(RouteChannel routeChannel);

    @Query("SELECT * FROM RouteChannel")
    public List<RouteChannel> getAll();

    @Query("SELECT * FROM RouteChannel WHERE app = :app and channel = :channel")
    public List<RouteChannel> getRouteRulesByChannel(String app, String channel);

    @Query("SELECT * FROM RouteChannel WHERE txnType = :txnType")
    public List<RouteChannel> getRouteRulesByTxnType(String txnType);

    @Query("SELECT * FROM RouteChannel WHERE app = :app and channel = :channel and wrapperApp = :wrapperApp")
    public List<RouteChannel> getRouteRulesByChannelAndWrapperApp(String app, String channel, String wrapperApp);

    @Query("SELECT * FROM RouteChannel WHERE wrapperApp = :wrapperApp")
    public List<RouteChannel> getRouteRulesByWrapperApp(String wrapperApp);

    @Query("SELECT COUNT (*) FROM RouteChannel")
    public int getCount();

    @Query("DELETE FROM RouteChannel")
    public void deleteAll();

    @Query("DELETE FROM RouteChannel WHERE wrapperApp = :wrapperApp")
    void deleteByWrapperApp(String wrapperApp);

    @Query("SELECT COUNT(*) FROM RouteChannel WHERE wrapperApp = :wrapperApp")
    int getCountByWrapperApp(String wrapperApp);
}
