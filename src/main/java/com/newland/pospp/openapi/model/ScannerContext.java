/*
 * Client copy of a parcelable of the terminal-management (TOMS/MTMS) app's AIDL interfaces.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of one scan: timeout and which camera.
 */
public class ScannerContext implements Parcelable {

    /**
     * Both are ints that default to 0 until set.
     */
    private int timeout;
    private int cameraId;

    public ScannerContext() {
    }

    /**
     * Reads timeout, then cameraId, in the order writeToParcel writes them. Swapping one side
     * would put the camera id into the timeout.
     */
    protected ScannerContext(Parcel in) {
        timeout = in.readInt();
        cameraId = in.readInt();
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Writes two ints; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeout);
        dest.writeInt(cameraId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a ScannerContext through the Parcel constructor.
     */
    public static final Creator<ScannerContext> CREATOR = new Creator<ScannerContext>() {
        @Override
        public ScannerContext createFromParcel(Parcel in) {
            return new ScannerContext(in);
        }

        @Override
        public ScannerContext[] newArray(int size) {
            return new ScannerContext[size];
        }
    };
}
