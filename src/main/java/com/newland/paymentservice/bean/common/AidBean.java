/*
 * Holds one application identifier entry (identifier, kernel ID, currency code and three optional
 * integers) and carries it across Android Parcel boundaries. writeToParcel first writes an int
 * class tag from getClassType, then the three strings, then each nullable Integer as a presence
 * boolean followed by the value only when it is present. CREATOR reads and discards that tag
 * before the protected constructor reads the remaining fields in the same order, so the
 * constructor expects the tag to be consumed already.
 */
package com.newland.paymentservice.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

public class AidBean implements Parcelable {

    private String aid;
    private String kernelID;
    private String currencyCode;
    private Integer acquirerNumber;
    private Integer merchantNumber;
    private Integer supportService;

    public AidBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them after the class tag; changing
     * one side without the other misaligns every later read.
     */
    protected AidBean(Parcel in) {
        aid = in.readString();
        kernelID = in.readString();
        currencyCode = in.readString();
        // A false presence flag leaves the Integer null, so null survives the round trip instead
        // of turning into 0.
        boolean ifAcqNumPresent = in.readBoolean();
        if (ifAcqNumPresent) {
            acquirerNumber = in.readInt();
        }
        boolean ifMerNumPresent = in.readBoolean();
        if (ifMerNumPresent) {
            merchantNumber = in.readInt();
        }
        boolean ifSupportService = in.readBoolean();
        if (ifSupportService) {
            supportService = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The leading tag lets a subclass that overrides getClassType write a different value;
        // CREATOR skips it before the constructor reads anything.
        dest.writeInt(getClassType());
        dest.writeString(aid);
        dest.writeString(kernelID);
        dest.writeString(currencyCode);
        if (acquirerNumber == null) {
            dest.writeBoolean(false);
        } else {
            dest.writeBoolean(true);
            dest.writeInt(acquirerNumber);
        }
        if (merchantNumber == null) {
            dest.writeBoolean(false);
        } else {
            dest.writeBoolean(true);
            dest.writeInt(merchantNumber);
        }
        if (supportService == null) {
            dest.writeBoolean(false);
        } else {
            dest.writeBoolean(true);
            dest.writeInt(supportService);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AidBean> CREATOR = new Creator<AidBean>() {
        @Override
        public AidBean createFromParcel(Parcel in) {
            // Discards the class tag so the constructor starts at the aid string.
            in.readInt();
            return new AidBean(in);
        }

        @Override
        public AidBean[] newArray(int size) {
            return new AidBean[size];
        }
    };

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getKernelID() {
        return kernelID;
    }

    public void setKernelID(String kernelID) {
        this.kernelID = kernelID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getAcquirerNumber() {
        return acquirerNumber;
    }

    public void setAcquirerNumber(Integer acquirerNumber) {
        this.acquirerNumber = acquirerNumber;
    }

    public Integer getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(Integer merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public Integer getSupportService() {
        return supportService;
    }

    public void setSupportService(Integer supportService) {
        this.supportService = supportService;
    }

    /**
     * Value written as the leading parcel tag through getClassType.
     */
    protected static final int TYPE_AID_BEAN = 1;

    protected int getClassType() {
        return TYPE_AID_BEAN;
    }

}
