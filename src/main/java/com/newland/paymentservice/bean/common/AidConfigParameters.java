/*
 * Bundles a selected technology, an AidBean and raw TLV bytes into one Parcelable. The technology
 * enum crosses the parcel as its string value, or null when unset, and the constructor maps it
 * back through TechnologySelected.fromValue. The nested AidBean goes through writeParcelable, so
 * on reading its own CREATOR consumes its class tag.
 */
package com.newland.paymentservice.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.newland.paymentservice.constant.TechnologySelected;

public class AidConfigParameters implements Parcelable {

    TechnologySelected technology;

    AidBean aidBean;

    byte[] tlvData;

    public AidConfigParameters() {
    }

    /**
     * Read order must mirror writeToParcel: technology string, then the AidBean, then the byte
     * array.
     */
    protected AidConfigParameters(Parcel in) {
        String value = in.readString();
        technology = TechnologySelected.fromValue(value);
        aidBean = in.readParcelable(AidBean.class.getClassLoader());
        // createByteArray gives back null when a null array was written, so tlvData may be null
        // after a round trip.
        tlvData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(technology == null ? null : technology.getValue());
        dest.writeParcelable(aidBean, flags);
        dest.writeByteArray(tlvData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AidConfigParameters> CREATOR = new Creator<AidConfigParameters>() {
        @Override
        public AidConfigParameters createFromParcel(Parcel in) {
            return new AidConfigParameters(in);
        }

        @Override
        public AidConfigParameters[] newArray(int size) {
            return new AidConfigParameters[size];
        }
    };

    public TechnologySelected getTechnology() {
        return technology;
    }

    public void setTechnology(TechnologySelected technology) {
        this.technology = technology;
    }

    public AidBean getAidBean() {
        return aidBean;
    }

    public void setAidBean(AidBean aidBean) {
        this.aidBean = aidBean;
    }

    public byte[] getTlvData() {
        return tlvData;
    }

    public void setTlvData(byte[] tlvData) {
        this.tlvData = tlvData;
    }
}
