/*
 * Parcelable settings for an extraction scan: template type, finger position and scan timeout. The
 * default template type here comes from the no-argument NLTemplateType, whose type is 0 (UNKNOWN),
 * unlike the verify and identify parameter classes, which default to ISO. Reads and writes follow
 * the same field order.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

public class NLExtractParameters implements Parcelable {
    private NLTemplateType nlTemplateType = new NLTemplateType();
    private NLFingerPosition nlFingerPosition =new NLFingerPosition(NLFingerPosition.UNKNOWN);
    /**
     * Defaults to 30000; neither the setter nor the parcel read checks the range.
     */
    private int scanTimeout = 30000;


    public NLTemplateType getTemplateType() {
        return nlTemplateType;
    }

    public void setTemplateType(NLTemplateType NLTemplateType) {
        this.nlTemplateType = NLTemplateType;
    }

    public NLFingerPosition getFingerPosition() {
        return nlFingerPosition;
    }

    public void setFingerPosition(NLFingerPosition NLFingerPosition) {
        this.nlFingerPosition = NLFingerPosition;
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }


    public NLExtractParameters() {
    }

    /**
     * Must read in the order writeToParcel writes: template type, finger position, then timeout.
     */
    protected NLExtractParameters(Parcel in) {
        nlTemplateType = in.readParcelable(NLTemplateType.class.getClassLoader());
        nlFingerPosition = in.readParcelable(NLFingerPosition.class.getClassLoader());
        scanTimeout = in.readInt();

    }

    public static final Creator<NLExtractParameters> CREATOR = new Creator<NLExtractParameters>() {
        @Override
        public NLExtractParameters createFromParcel(Parcel in) {
            return new NLExtractParameters(in);
        }

        @Override
        public NLExtractParameters[] newArray(int size) {
            return new NLExtractParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name before the object, so a null field is written as
        // a null marker and read back as null.
        parcel.writeParcelable(nlTemplateType,i);
        parcel.writeParcelable(nlFingerPosition,i);
        parcel.writeInt(scanTimeout);

    }
}
