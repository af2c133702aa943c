/*
 * Declares the Room operations on Aid records. They insert one or many records and return their
 * ids, delete one or all, match by name within an app, channel and contactless flag, count rows,
 * and check whether a name exists.
 */
package com.newland.hicore.data.dao;

import com.newland.hicore.data.model.Aid;

import java.util.List;

public interface AidDao {

    long insertAid(Aid aid);

    long[] insertAids(List<Aid>aids);

    void deleteAid(Aid aid);

    List<Aid> getAidByNameAndType(String aidName, String app, String channel, boolean isContactless);


    List<Aid> getTerminalData(String aidName, String app, String channel);

    int getCount();

    int getCountByAppAndChannel(String app,String channelName);

    boolean checkAidIfExists(String aidName,boolean isContactless);

    void deleteAll();

}
