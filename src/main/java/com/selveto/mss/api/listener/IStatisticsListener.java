package com.selveto.mss.api.listener;

/**
 * Result of handing statistical data to the TOMS client.
 */
public interface IStatisticsListener {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
