/*
 * Template format code (0 unknown, 1 proprietary, 2 ISO), stored as one int and parcelled as that
 * int alone.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模板类型
 */
public class NLTemplateType implements Parcelable {
    public final static int UNKNOWN = 0;
    public final static int PROPRIETARY = 1;
    public final static int ISO = 2;

    private int type;

    /**
     * Leaves type at 0, i.e. UNKNOWN.
     */
    public NLTemplateType() {
    }

    public NLTemplateType(int type) {
        this.type = type;
    }

    protected NLTemplateType(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<NLTemplateType> CREATOR = new Creator<NLTemplateType>() {
        @Override
        public NLTemplateType createFromParcel(Parcel in) {
            return new NLTemplateType(in);
        }

        @Override
        public NLTemplateType[] newArray(int size) {
            return new NLTemplateType[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean is(int type) {
        return this.type==type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Known codes print their names, and others such as 5 print as UNKNOWN(5); unlike
     * NLFingerPosition, 0 prints as plain UNKNOWN.
     */
    @Override
    public String toString() {
        switch(this.type){
            case 0:
                return "UNKNOWN";
            case PROPRIETARY:
                return "PROPRIETARY";
            case ISO:
                return "ISO";
        }
        return "UNKNOWN("+this.type+")";
    }
}
