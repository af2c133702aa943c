// Stand-in for the dock service's parcelable EthernetConfig.
package com.newland.nsdk.dock.model;

import android.os.Parcel;

/**
 * Unlike an Android parcelable, it implements no Parcelable and has no CREATOR.
 */
public class EthernetConfig {
    private int address;
    private int mask;
    private String name;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(address);
        dest.writeInt(mask);
        dest.writeString(name);
    }

    public void readFromParcel(Parcel in) {
        address = in.readInt();
        mask = in.readInt();
        name = in.readString();
    }
}
