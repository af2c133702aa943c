/*
 * Carries one int code for a fingerprint scan state across process boundaries as a Parcelable. It
 * travels through the onStatusChanged callbacks, where the receiving Stub rebuilds it with
 * CREATOR. Callers test it with is() or getStatus(), and toString() turns it into its constant
 * name for logs. Its numbering is its own: TIMEOUT is 3 here but 2 in NLDeviceStatus, so raw ints
 * from one class must not be compared against the other's constants.
 */
package com.renlalin.fingerprint.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class NLScanStatus implements Parcelable {
    public static final int NONE = 0;
    public static final int OK = 1;
    public static final int CANCELED = 2;
    public static final int TIMEOUT = 3;
    public static final int NO_FINGER = 4;
    public static final int NOT_REMOVED = 5;
    public static final int BAD_QUALITY = 6;
    public static final int BAD_SIZE = 7;
    /**
     * SPOOF (8) and SPOOF_DETECTED (16) are distinct codes and print differently.
     */
    public static final int SPOOF = 8;
    public static final int EMPTY = 9;
    public static final int DONE = 10;
    public static final int LIFT_FINGER = 11;
    public static final int WAIT_FOR_SENSOR_INITIALIZATION = 12;
    public static final int PUT_FINGER_ON_SENSOR = 13;
    public static final int KEEP_FINGER_ON_SENSOR = 14;
    public static final int WAIT_FOR_DATA_PROCESSING = 15;
    public static final int SPOOF_DETECTED = 16;
    public static final int NOT_SAMPLE_FINGER = 17;

    private int status;

    public NLScanStatus(int status) {
        this.status = status;
    }

    /**
     * Reads exactly the one int that writeToParcel writes; the two must change together.
     */
    protected NLScanStatus(Parcel in) {
        this.status = in.readInt();
    }

    public static final Creator<NLScanStatus> CREATOR = new Creator<NLScanStatus>() {
        @Override
        public NLScanStatus createFromParcel(Parcel in) {
            return new NLScanStatus(in);
        }

        @Override
        public NLScanStatus[] newArray(int size) {
            return new NLScanStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    /**
     * Plain int equality against the stored code, e.g. new
     * NLScanStatus(13).is(PUT_FINGER_ON_SENSOR) is true.
     */
    public boolean is(int status) {
        return this.status == status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Codes outside 0 to 17 hit the default branch, e.g. 42 prints as "UNKNOWN(42)".
        switch (status) {
        case NONE:
            return "NONE";
        case OK:
            return "OK";
        case CANCELED:
            return "CANCELED";
        case TIMEOUT:
            return "TIMEOUT";
        case NO_FINGER:
            return "NO_FINGER";
        case NOT_REMOVED:
            return "NOT_REMOVED";
        case BAD_QUALITY:
            return "BAD_QUALITY";
        case BAD_SIZE:
            return "BAD_SIZE";
        case SPOOF:
            return "SPOOF";
        case EMPTY:
            return "EMPTY";
        case DONE:
            return "DONE";
        case LIFT_FINGER:
            return "LIFT_FINGER";
        case WAIT_FOR_SENSOR_INITIALIZATION:
            return "WAIT_FOR_SENSOR_INITIALIZATION";
        case PUT_FINGER_ON_SENSOR:
            return "PUT_FINGER_ON_SENSOR";
        case KEEP_FINGER_ON_SENSOR:
            return "KEEP_FINGER_ON_SENSOR";
        case WAIT_FOR_DATA_PROCESSING:
            return "WAIT_FOR_DATA_PROCESSING";
        case SPOOF_DETECTED:
            return "SPOOF_DETECTED";
        case NOT_SAMPLE_FINGER:
            return "NOT_SAMPLE_FINGER";
        default:
            return "UNKNOWN(" + status +")";
        }
    }
}
