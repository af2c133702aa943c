/*
 * Parcelable settings for a verify scan: template type, finger position, scan timeout and security
 * level, defaulting to ISO, UNKNOWN, 30000 and NORMAL. Each object is flattened to one int rather
 * than nested as a Parcelable, with -1 marking a null field, so the parcel holds exactly four
 * ints. The Parcel constructor and readFromParcel decode those ints the same way.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

public class NLVerifyParameters implements Parcelable {
    private NLTemplateType nlTemplateType = new NLTemplateType(NLTemplateType.ISO);
    private NLFingerPosition nlFingerPosition = new NLFingerPosition(NLFingerPosition.UNKNOWN);
    private int scanTimeout = 30000;
    private NLSecurityLevel nlSecurityLevel = new NLSecurityLevel(NLSecurityLevel.NORMAL);

    public NLTemplateType getTemplateType() {
        return nlTemplateType;
    }

    public void setTemplateType(NLTemplateType nlTemplateType) {
        this.nlTemplateType = nlTemplateType;
    }

    public NLFingerPosition getFingerPosition() {
        return nlFingerPosition;
    }

    public void setFingerPosition(NLFingerPosition nlFingerPosition) {
        this.nlFingerPosition = nlFingerPosition;
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public NLSecurityLevel getSecurityLevel() {
        return nlSecurityLevel;
    }

    public void setSecurityLevel(NLSecurityLevel nlSecurityLevel) {
        this.nlSecurityLevel = nlSecurityLevel;
    }

    public NLVerifyParameters() {
    }

    /**
     * Example: the ints 2, 1, 15000, 6 rebuild as ISO, RIGHT_THUMB, timeout 15000 and HIGH; a
     * leading -1 would leave the template type null.
     */
    protected NLVerifyParameters(Parcel in) {
        int templateType = in.readInt();
        nlTemplateType = templateType==-1?null: new NLTemplateType(templateType);
        int position = in.readInt();
        nlFingerPosition =position==-1?null:new NLFingerPosition(position) ;
        // The timeout has no null marker, so a -1 here is kept as a plain value.
        scanTimeout = in.readInt();
        int securityLevel = in.readInt();
        nlSecurityLevel =securityLevel==-1?null: NLSecurityLevel.fromOrdinal(securityLevel);
    }

    public static final Creator<NLVerifyParameters> CREATOR = new Creator<NLVerifyParameters>() {
        @Override
        public NLVerifyParameters createFromParcel(Parcel in) {
            return new NLVerifyParameters(in);
        }

        @Override
        public NLVerifyParameters[] newArray(int size) {
            return new NLVerifyParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An object whose own int is -1 is written the same way as null and comes back null.
        dest.writeInt(nlTemplateType==null?-1:nlTemplateType.getType());
        dest.writeInt(nlFingerPosition==null?-1:nlFingerPosition.getPosition());
        dest.writeInt(scanTimeout);
        dest.writeInt(nlSecurityLevel==null?-1:nlSecurityLevel.getValue());
    }

    /**
     * Applies the same decoding as the Parcel constructor to an existing object; both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        int templateType = in.readInt();
        nlTemplateType = templateType==-1?null: new NLTemplateType(templateType);
        int position = in.readInt();
        nlFingerPosition =position==-1?null:new NLFingerPosition(position) ;
        scanTimeout = in.readInt();
        int securityLevel = in.readInt();
        nlSecurityLevel =securityLevel==-1?null: NLSecurityLevel.fromOrdinal(securityLevel);
    }
}
