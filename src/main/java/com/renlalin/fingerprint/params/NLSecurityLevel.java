/*
 * Nine-step security level held as a single int, from LOWEST 0 through NORMAL 4 to HIGHEST 8, and
 * carried through a Parcel as that int. No method checks the value against that range.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

public class NLSecurityLevel implements Parcelable {

    public final static int LOWEST = 0;
    public final static int LOWER = LOWEST + 1;
    public final static int LOW = LOWER + 1;
    public final static int BELOW_NORMAL = LOW + 1;
    public final static int NORMAL = BELOW_NORMAL + 1;
    public final static int ABOVE_NORMAL = NORMAL + 1;
    public final static int HIGH = ABOVE_NORMAL + 1;
    public final static int HIGHER = HIGH + 1;
    public final static int HIGHEST = HIGHER + 1;


    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Defaults to NORMAL (4), whereas the no-argument constructors of NLFingerPosition and
     * NLTemplateType leave 0.
     */
    public NLSecurityLevel() {
        this.value=NLSecurityLevel.NORMAL;
    }

    public NLSecurityLevel(int value) {
        this.value = value;
    }

    /**
     * Wraps the int as is; for example, fromOrdinal(6) gives HIGH and fromOrdinal(20) gives a
     * level outside the constants.
     */
    public static NLSecurityLevel fromOrdinal(int ordinal) {
        return new NLSecurityLevel(ordinal);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    /**
     * Replaces the value of an existing object, reading the single int that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        this.value = in.readInt();
    }

    protected NLSecurityLevel(Parcel in) {
        this.value = in.readInt();
    }

    public static final Creator<NLSecurityLevel> CREATOR = new Creator<NLSecurityLevel>() {
        @Override
        public NLSecurityLevel createFromParcel(Parcel source) {
            return new NLSecurityLevel(source);
        }

        @Override
        public NLSecurityLevel[] newArray(int size) {
            return new NLSecurityLevel[size];
        }
    };
}
