/*
 * Client copy of a parcelable of the terminal-management (TOMS/MTMS) app's AIDL interfaces.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of an open-API scanner and its name.
 */
public class ScannerType implements Parcelable {

    /**
     * type defaults to 0 and name to null until set.
     */
    private int type;
    private String name;

    public ScannerType() {
    }

    /**
     * Reads the int type, then the string name, matching writeToParcel.
     */
    protected ScannerType(Parcel in) {
        type = in.readInt();
        name = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The order int then string must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a ScannerType through the Parcel constructor when Android unparcels it.
     */
    public static final Creator<ScannerType> CREATOR = new Creator<ScannerType>() {
        @Override
        public ScannerType createFromParcel(Parcel in) {
            return new ScannerType(in);
        }

        @Override
        public ScannerType[] newArray(int size) {
            return new ScannerType[size];
        }
    };
}
