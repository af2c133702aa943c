package com.newland.toms.client.api;

/**
 * Success carries the location; failure reports a numeric code and a message.
 */
public interface IGetLocationListener {
    void onSuccess(LocationInfo locationInfo);
    void onError(int errCode, String errMsg);
}
