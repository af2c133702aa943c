/*
 * Parcelable result of an identify operation: the device status, the matched template ID and a
 * score. The fields start at null, 0 and 0 until set. They are written and read back in that
 * order, and the status goes through writeParcelable so a null status survives the trip.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlalin.fingerprint.callback.NLDeviceStatus;

public class NLIdentifyResult implements Parcelable {
    private NLDeviceStatus deviceStatus;
    private int templateID;
    private int score;

    public NLDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(NLDeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public NLIdentifyResult() {
    }

    protected NLIdentifyResult(Parcel in) {
        // Reads must follow the writeToParcel order: status, template ID, score.
        this.deviceStatus = in.readParcelable(NLDeviceStatus.class.getClassLoader());
        this.templateID = in.readInt();
        this.score = in.readInt();
    }

    public static final Creator<NLIdentifyResult> CREATOR = new Creator<NLIdentifyResult>() {
        @Override
        public NLIdentifyResult createFromParcel(Parcel in) {
            return new NLIdentifyResult(in);
        }

        @Override
        public NLIdentifyResult[] newArray(int size) {
            return new NLIdentifyResult[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.deviceStatus, flags);
        dest.writeInt(this.templateID);
        dest.writeInt(this.score);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
