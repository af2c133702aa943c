/*
 * Plain holder for one terminal location in which every value, coordinates and time included, is
 * kept as a String with a matching getter and setter, so no parsing, unit or range check happens
 * here.
 */
package com.newland.toms.client.api;

/**
 * A location of the terminal as the TOMS client reported it.
 */
public class LocationInfo {
    private String longitude;
    private String latitude;
    /**
     * Stored exactly as set; this class implies no format or time zone.
     */
    private String locationTime;
    private String locationMethod;
    private String address;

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

    public String getLocationMethod() {
        return locationMethod;
    }

    public void setLocationMethod(String locationMethod) {
        this.locationMethod = locationMethod;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
