/*
 * Carries a device status and an integer score between Android components as a Parcelable. The
 * parcel layout is a presence flag (1 when a status exists, 0 otherwise), then the status integer
 * only when the flag is 1, then the score. The parcel constructor, writeToParcel and
 * readFromParcel must keep that order in step.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlalin.fingerprint.callback.NLDeviceStatus;

public class NLVerifyResult implements Parcelable {

    private NLDeviceStatus deviceStatus;
    private int score;

    public NLVerifyResult(){

    }

    /**
     * Reads the same flag, optional status and score sequence that writeToParcel writes; any flag
     * other than 1 leaves the status null and reads no status integer.
     */
    protected NLVerifyResult(Parcel in) {
        int mark = in.readInt();
        if (mark == 1) {
            this.deviceStatus = new NLDeviceStatus(in.readInt());
        } else {
            this.deviceStatus = null;
        }
        this.score = in.readInt();
    }

    /**
     * Lets Android build single instances and arrays from a parcel through the protected
     * constructor.
     */
    public static final Creator<NLVerifyResult> CREATOR = new Creator<NLVerifyResult>() {
        @Override
        public NLVerifyResult createFromParcel(Parcel in) {
            return new NLVerifyResult(in);
        }

        @Override
        public NLVerifyResult[] newArray(int size) {
            return new NLVerifyResult[size];
        }
    };

    public NLDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(NLDeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as the single flag 0, so the reader can tell it apart from a
        // real status value without consuming an extra integer.
        if (deviceStatus != null) {
            dest.writeInt(1);
            dest.writeInt(deviceStatus.getStatus());
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(score);
    }

    /**
     * Refills an existing instance in place, using the same read order as the parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        int mark = in.readInt();
        if (mark == 1) {
            this.deviceStatus = new NLDeviceStatus(in.readInt());
        } else {
            this.deviceStatus = null;
        }
        this.score = in.readInt();
    }
}
