/*
 * Wraps one int result code of a fingerprint device operation so it can cross process boundaries
 * as a Parcelable, and turns it into its constant name for logging. The parcel form is exactly one
 * int. writeToParcel writes it, and the Parcel constructor reads it back when CREATOR is called,
 * which is how the callback Stubs rebuild instances on the receiving side.
 */
package com.renlalin.fingerprint.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class NLDeviceStatus implements Parcelable {
    public static final int NONE = 0x0000;
    public static final int OK = 0x0001;
    public static final int TIMEOUT = 0x0002;
    public static final int CANCELED = 0x0003;
    public static final int BAD_QUALITY = 0x0004;
    public static final int TOO_FEW_MINUTIAE = 0x0005;
    public static final int MATCH_NOT_FOUND = 0x0006;
    public static final int LATENT_DETECTED = 0x0007;
    public static final int NEED_MORE_SAMPLES = 0x0008;
    public static final int SPOOF_DETECTED = 0x0009;
    /**
     * CANCEL (10) is a separate code from CANCELED (3), and toString prints them differently.
     */
    public static final int CANCEL = 0x000A;
    public static final int NOT_SAMPLE_FINGER = 0x000B;
    private int status;

    public NLDeviceStatus(int status) {
        this.status = status;
    }

    /**
     * Must read the same single int that writeToParcel writes; adding a field means changing both,
     * in the same order.
     */
    protected NLDeviceStatus(Parcel in) {
        this.status = in.readInt();
    }

    public static final Creator<NLDeviceStatus> CREATOR = new Creator<NLDeviceStatus>() {
        @Override
        public NLDeviceStatus createFromParcel(Parcel in) {
            return new NLDeviceStatus(in);
        }

        @Override
        public NLDeviceStatus[] newArray(int size) {
            return new NLDeviceStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    /**
     * Returns 0 because the parcel holds only an int and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Any code without a constant falls to the default branch, e.g. status 12 gives
        // "UNKNOWN(12)".
        switch (status) {
            case NONE:
                return "NONE";
            case OK:
                return "OK";
            case TIMEOUT:
                return "TIMEOUT";
            case CANCELED:
                return "CANCELED";
            case BAD_QUALITY:
                return "BAD_QUALITY";
            case TOO_FEW_MINUTIAE:
                return "TOO_FEW_MINUTIAE";
            case MATCH_NOT_FOUND:
                return "MATCH_NOT_FOUND";
            case LATENT_DETECTED:
                return "LATENT_DETECTED";
            case NEED_MORE_SAMPLES:
                return "NEED_MORE_SAMPLES";
            case SPOOF_DETECTED:
                return "SPOOF_DETECTED";
            case CANCEL:
                return "CANCEL";
            case NOT_SAMPLE_FINGER:
                return "NOT_SAMPLE_FINGER";
            default:
                return "UNKNOWN(" + status +")";
        }
    }
}
