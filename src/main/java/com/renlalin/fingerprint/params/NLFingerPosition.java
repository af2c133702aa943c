/*
 * Int code for one of ten fingers, or 0 for unknown, wrapped so it can pass through a Parcel as a
 * single int. The constants rise in steps of one, from UNKNOWN 0 through RIGHT_THUMB 1 to
 * LEFT_LITTLE 10. The class stores any int without checking it against that range.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

public class NLFingerPosition implements Parcelable {
    public final static int UNKNOWN = 0;
    public final static int RIGHT_THUMB = UNKNOWN + 1;
    public final static int RIGHT_INDEX = RIGHT_THUMB + 1;
    public final static int RIGHT_MIDDLE = RIGHT_INDEX + 1;
    public final static int RIGHT_RING = RIGHT_MIDDLE + 1;
    public final static int RIGHT_LITTLE = RIGHT_RING + 1;
    public final static int LEFT_THUMB = RIGHT_LITTLE + 1;
    public final static int LEFT_INDEX = LEFT_THUMB + 1;
    public final static int LEFT_MIDDLE = LEFT_INDEX + 1;
    public final static int LEFT_RING = LEFT_MIDDLE + 1;
    public final static int LEFT_LITTLE = LEFT_RING+1;

    private int position;

    /**
     * Leaves position at 0, which equals UNKNOWN.
     */
    public NLFingerPosition() {}

    public NLFingerPosition(int position) {
        this.position = position;
    }

    protected NLFingerPosition(Parcel in) {
        position = in.readInt();
    }

    public static final Creator<NLFingerPosition> CREATOR = new Creator<NLFingerPosition>() {
        @Override
        public NLFingerPosition createFromParcel(Parcel in) {
            return new NLFingerPosition(in);
        }

        @Override
        public NLFingerPosition[] newArray(int size) {
            return new NLFingerPosition[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Compares the raw int; for example, is(RIGHT_INDEX) is true only for position 2.
     */
    public boolean is(int position) {
        return this.position==position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is this one int, matching what the Parcel constructor reads.
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * No case covers UNKNOWN, so position 0 prints as UNKNOWN(0), and an out-of-range code such as
     * 11 prints as UNKNOWN(11).
     */
    @Override
    public String toString() {
        switch(this.position){
            case RIGHT_THUMB:
                return "RIGHT_THUMB";
            case RIGHT_INDEX:
                return "RIGHT_INDEX";
            case RIGHT_MIDDLE:
                return "RIGHT_MIDDLE";
            case RIGHT_RING:
                return "RIGHT_RING";
            case RIGHT_LITTLE:
                return "RIGHT_LITTLE";
            case LEFT_THUMB:
                return "LEFT_THUMB";
            case LEFT_INDEX:
                return "LEFT_INDEX";
            case LEFT_MIDDLE:
                return "LEFT_MIDDLE";
            case LEFT_RING:
                return "LEFT_RING";
            case LEFT_LITTLE:
                return "LEFT_LITTLE";
        }
        return "UNKNOWN("+this.position+")";
    }
}
