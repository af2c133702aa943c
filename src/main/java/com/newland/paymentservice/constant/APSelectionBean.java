/*
 * Holds one application selection entry and carries it across Android Parcels. The entry has an
 * AID, service, kernel ID, acquirer and merchant numbers, technology, prefix and currency code.
 * writeToParcel first writes a class type tag from getClassType, then the fields in a fixed order.
 * CREATOR reads and discards that tag before the Parcel constructor reads the fields in the same
 * order. The two nullable Integer numbers are written as a presence boolean, followed by the value
 * only when it is present.
 */
package com.newland.paymentservice.constant;

import android.os.Parcel;
import android.os.Parcelable;

public class APSelectionBean implements Parcelable {

    /**
     * Tag written ahead of the fields. getClassType is protected and not final, so a subclass can
     * return a different tag.
     */
    protected static final int TYPE_AP_SELECTION_BEAN = 1;

    private String aid;
    private String supportService;
    private String kernelID;
    private Integer acquirerNumber;
    private Integer merchantNumber;
    private String supportTechnology;
    private String prefix;
    private String currencyCode;

    public APSelectionBean() {
    }

    /**
     * Expects the Parcel to be positioned just after the class tag, which is where CREATOR leaves
     * it. The read order must match writeToParcel exactly, or every later field shifts.
     */
    protected APSelectionBean(Parcel in) {
        aid = in.readString();
        supportService = in.readString();
        kernelID = in.readString();
        boolean ifAcqNumPresent = in.readBoolean();
        // When the flag is false, the field stays null. For example, acquirerNumber 5 is written
        // as true then 5, while null is written as false alone.
        if (ifAcqNumPresent) {
            acquirerNumber = in.readInt();
        }
        boolean ifMerNumPresent = in.readBoolean();
        if (ifMerNumPresent) {
            merchantNumber = in.readInt();
        }
        supportTechnology = in.readString();
        prefix = in.readString();
        currencyCode = in.readString();
    }

    /**
     * The field order here is the wire format. Changing it, or adding a field, needs the same
     * change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getClassType());
        dest.writeString(aid);
        dest.writeString(supportService);
        dest.writeString(kernelID);
        if (acquirerNumber == null) {
            // Parcel.writeBoolean and readBoolean exist only from Android API level 29.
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
        dest.writeString(supportTechnology);
        dest.writeString(prefix);
        dest.writeString(currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected int getClassType() {
        return TYPE_AP_SELECTION_BEAN;
    }

    public static final Creator<APSelectionBean> CREATOR = new Creator<APSelectionBean>() {
        @Override
        public APSelectionBean createFromParcel(Parcel in) {
            // skip the class type written first by writeToParcel
            in.readInt();
            return new APSelectionBean(in);
        }

        @Override
        public APSelectionBean[] newArray(int size) {
            return new APSelectionBean[size];
        }
    };

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getSupportService() {
        return supportService;
    }

    public void setSupportService(String supportService) {
        this.supportService = supportService;
    }

    public String getKernelID() {
        return kernelID;
    }

    public void setKernelID(String kernelID) {
        this.kernelID = kernelID;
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

    public void setSupportTechnology(String supportTechnology) {
        this.supportTechnology = supportTechnology;
    }

    public String getSupportTechnology() {
        return supportTechnology;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
