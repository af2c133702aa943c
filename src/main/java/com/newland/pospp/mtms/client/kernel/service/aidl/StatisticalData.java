/*
 * Client copy of a parcelable of the terminal-management (TOMS/MTMS) app's AIDL interfaces.
 */
package com.newland.pospp.mtms.client.kernel.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One statistical record an app hands to the client for upload.
 */
public class StatisticalData implements Parcelable {

    /**
     * Written and read in this field order; time is a long and is 0 until set.
     */
    private String dataType;
    private String data;
    private long time;

    public StatisticalData() {
    }

    /**
     * Reads dataType and data as strings, then time as a long. Reading them in a different order
     * than writeToParcel would misread the bytes after the first mismatch.
     */
    protected StatisticalData(Parcel in) {
        dataType = in.readString();
        data = in.readString();
        time = in.readLong();
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Order must match the Parcel constructor: two strings, then one long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataType);
        dest.writeString(data);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a StatisticalData through the Parcel constructor when Android unparcels it.
     */
    public static final Creator<StatisticalData> CREATOR = new Creator<StatisticalData>() {
        @Override
        public StatisticalData createFromParcel(Parcel in) {
            return new StatisticalData(in);
        }

        @Override
        public StatisticalData[] newArray(int size) {
            return new StatisticalData[size];
        }
    };
}
