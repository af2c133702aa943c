/*
 * Plain holder for what a second-level option screen shows: a title and a list of item strings,
 * along with the protocolType and hvdMode values.
 */
package com.newland.accessibility.pin.lib.ui.entity;

import java.util.List;

/**
 * 二级界面需要显示的数据
 */
public class OptionSelectVo {

    private List<String> itemList;

    private int protocolType;

    private int hvdMode;

    private String title;

    /**
     * Returns the stored list itself, so changes a caller makes to it change this holder's
     * contents.
     */
    public List<String> getItemList() {
        return itemList;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getHvdMode() {
        return hvdMode;
    }

    public void setHvdMode(int hvdMode) {
        this.hvdMode = hvdMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
