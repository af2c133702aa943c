package com.newland.toms.client.api;

/**
 * Success carries the server test URL; failure reports a numeric code and a message.
 */
public interface IGetServerTestURLListener {
    void onSuccess(String url);
    void onError(int errCode, String errMsg);
}
