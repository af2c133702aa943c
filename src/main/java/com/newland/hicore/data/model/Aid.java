package com.newland.hicore.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Aid {
    /**
     * Room treats an id of 0 as unset on insert and lets the database assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "app")
    public String app;

    @ColumnInfo(name = "channel")
    public String channel;

    /**
     * Room stores each boolean column as an integer, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "terminalAid")
    public boolean terminalAid;

    @ColumnInfo(name = "contactLess")
    public boolean contactLess;

    @ColumnInfo(name = "aidName")
    public String aidName;

    @ColumnInfo(name = "aids")
    public String aids;

    // 以字符串形式存储ChangeAppMapTlv
    @ColumnInfo(name = "changeAppMapTlv")
    public String changeAppTlv;

    @ColumnInfo(name = "loadedToService")
    public boolean loadedToService;

    @ColumnInfo(name = "specifyServiceType")
    public String specifyServiceType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public boolean isTerminalAid() {
        return terminalAid;
    }

    public void setTerminalAid(boolean terminalAid) {
        this.terminalAid = terminalAid;
    }

    public boolean isContactLess() {
        return contactLess;
    }

    public void setContactLess(boolean contactLess) {
        this.contactLess = contactLess;
    }

    public String getAidName() {
        return aidName;
    }

    public void setAidName(String aidName) {
        this.aidName = aidName;
    }

    public String getAids() {
        return aids;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    /**
     * The value lives in the column changeAppMapTlv, not changeAppTlv, so hand-written SQL must
     * use the column name.
     */
    public String getChangeAppTlv() {
        return changeAppTlv;
    }

    public void setChangeAppTlv(String changeAppTlv) {
        this.changeAppTlv = changeAppTlv;
    }

    public boolean isLoadedToService() {
        return loadedToService;
    }

    public void setLoadedToService(boolean loadedToService) {
        this.loadedToService = loadedToService;
    }

    public String getSpecifyServiceType() {
        return specifyServiceType;
    }

    public void setSpecifyServiceType(String specifyServiceType) {
        this.specifyServiceType = specifyServiceType;
    }
}
