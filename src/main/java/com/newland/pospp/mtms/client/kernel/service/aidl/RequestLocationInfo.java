/*
 * Client copy of a parcelable of the terminal-management (TOMS/MTMS) app's AIDL interfaces.
 */
package com.newland.pospp.mtms.client.kernel.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location the client found: coordinates, time, method and address.
 */
public class RequestLocationInfo implements Parcelable {

    private String longitude;
    private String latitude;
    private String locationTime;
    private String locationType;
    private String address;

    public RequestLocationInfo() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them: longitude, latitude,
     * locationTime, locationType, address. If one side changes order and the other does not,
     * values shift, for example longitude would land in latitude. Any field may be null, because
     * readString and writeString carry null.
     */
    protected RequestLocationInfo(Parcel in) {
        longitude = in.readString();
        latitude = in.readString();
        locationTime = in.readString();
        locationType = in.readString();
        address = in.readString();
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The flags are ignored. Keep the write order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(locationTime);
        dest.writeString(locationType);
        dest.writeString(address);
    }

    /**
     * 0 means the parcel holds no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a static CREATOR to rebuild this type. RequestLocationListener.Stub calls
     * it when onSuccess arrives from another process.
     */
    public static final Creator<RequestLocationInfo> CREATOR = new Creator<RequestLocationInfo>() {
        @Override
        public RequestLocationInfo createFromParcel(Parcel in) {
            return new RequestLocationInfo(in);
        }

        @Override
        public RequestLocationInfo[] newArray(int size) {
            // Gives an array of the given size whose slots are all null.
            return new RequestLocationInfo[size];
        }
    };
}
