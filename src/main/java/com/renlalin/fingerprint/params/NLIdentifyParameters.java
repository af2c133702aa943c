/*
 * Parcelable settings for an identify scan: template type, finger position, scan timeout and
 * security level. The no-argument constructor fills ISO, UNKNOWN, 30000 and NORMAL. The Parcel
 * constructor and readFromParcel rebuild the fields in the order writeToParcel uses. Nested
 * objects go through writeParcelable and the timeout is a plain int.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

public class NLIdentifyParameters implements Parcelable {
    /**
     * These fields share their type names, so inside this class an expression like
     * NLTemplateType.ISO resolves through the field; static constants still read correctly even
     * while the field is null.
     */
    private NLTemplateType NLTemplateType ;
    private NLFingerPosition NLFingerPosition ;
    private int scanTimeout = 30000;
    private NLSecurityLevel securityLevel;

    public NLTemplateType getTemplateType() {
        return NLTemplateType;
    }

    public void setTemplateType(NLTemplateType NLTemplateType) {
        this.NLTemplateType = NLTemplateType;
    }

    public NLFingerPosition getFingerPosition() {
        return NLFingerPosition;
    }

    public void setFingerPosition(NLFingerPosition NLFingerPosition) {
        this.NLFingerPosition = NLFingerPosition;
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public NLSecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(NLSecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }


    /**
     * Example: new NLIdentifyParameters() gives type 2 (ISO), position 0, timeout 30000 and level
     * 4 (NORMAL).
     */
    public NLIdentifyParameters() {
        this.NLTemplateType = new NLTemplateType(NLTemplateType.ISO);
        this.NLFingerPosition = new NLFingerPosition(NLFingerPosition.UNKNOWN);
        this.scanTimeout = 30000;
        this.securityLevel = new NLSecurityLevel(NLSecurityLevel.NORMAL);
    }

    /**
     * Same order as writeToParcel: type, position, timeout, level. Changing one side without the
     * other shifts every later field.
     */
    protected NLIdentifyParameters(Parcel in) {
        NLTemplateType = in.readParcelable(NLTemplateType.class.getClassLoader());
        NLFingerPosition = in.readParcelable(NLFingerPosition.class.getClassLoader());
        scanTimeout = in.readInt();
        securityLevel = in.readParcelable(NLSecurityLevel.class.getClassLoader());
    }

    public static final Creator<NLIdentifyParameters> CREATOR = new Creator<NLIdentifyParameters>() {
        @Override
        public NLIdentifyParameters createFromParcel(Parcel in) {
            return new NLIdentifyParameters(in);
        }

        @Override
        public NLIdentifyParameters[] newArray(int size) {
            return new NLIdentifyParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(NLTemplateType,flags);
        dest.writeParcelable(NLFingerPosition,flags);
        dest.writeInt(scanTimeout) ;
        dest.writeParcelable(securityLevel,flags);
    }

    /**
     * Overwrites all four fields of an existing object, in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        NLTemplateType = in.readParcelable(NLTemplateType.class.getClassLoader());
        NLFingerPosition = in.readParcelable(NLFingerPosition.class.getClassLoader());
        this.scanTimeout = in.readInt();
        securityLevel = in.readParcelable(NLSecurityLevel.class.getClassLoader());
    }

}
