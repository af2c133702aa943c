/*
 * Carries the settings for one PIN entry request and moves them between processes as a Parcelable.
 * Values are set through the Builder, whose defaults fill anything not set, and build() hands the
 * Builder to the public constructor. writeToParcel and the Parcel constructor must write and read
 * fields in the same order, because a Parcel holds no field names. The nested annotation types
 * only group int constants for the setters, and nothing checks that a value is one of them.
 */
package com.newland.accessibility.pin.basic.param;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class PinEntryParams implements Parcelable {
    private int pinType;
    private int keyManagement;
    private int pinKeyId;
    private int timeout;
    private String pan;
    private byte[] pinLengthRange;
    private int maxPinLength;
    private int minPinLength;
    private byte[] modulus;
    private byte[] exponent;
    private int offlineRetryCount;
    /**
     * Extra key-value settings. Across a Parcel the non-null values travel as strings, so a reader
     * gets back String values whatever type was put in.
     */
    private Map<String, Object> additionParam;
    private int pinBlockMode;
    private boolean checkIcPresent;

    /**
     * Arrays and the map are stored by reference, so changing them after build(), or building
     * twice from one Builder, shares the same objects between instances.
     */
    public PinEntryParams(Builder builder) {
        this.pinType = builder.pinType;
        this.keyManagement = builder.keyManagement;
        this.pinKeyId = builder.pinKeyId;
        this.timeout = builder.timeout;
        this.pan = builder.pan;
        this.pinLengthRange = builder.pinLengthRange;
        this.maxPinLength = builder.maxPinLength;
        this.minPinLength = builder.minPinLength;
        this.modulus = builder.modulus;
        this.exponent = builder.exponent;
        this.offlineRetryCount = builder.offlineRetryCount;
        this.checkIcPresent = builder.checkIcPresent;
        this.pinBlockMode = builder.pinBlockMode;
        this.additionParam = builder.additionParam;
    }

    /**
     * Reads in exactly the order writeToParcel writes, including checkIcPresent before
     * pinBlockMode; moving or adding a field on one side only misaligns every later read.
     */
    protected PinEntryParams(Parcel in) {
        pinType = in.readInt();
        keyManagement = in.readInt();
        pinKeyId = in.readInt();
        timeout = in.readInt();
        pan = in.readString();
        // createByteArray returns null when a null array was written, so absent arrays stay null
        // after the trip.
        pinLengthRange = in.createByteArray();
        maxPinLength = in.readInt();
        minPinLength = in.readInt();
        modulus = in.createByteArray();
        exponent = in.createByteArray();
        offlineRetryCount = in.readInt();
        checkIcPresent = in.readBoolean();
        pinBlockMode = in.readInt();
        // writeToParcel always writes a Bundle, so for parcels from this class additionParam comes
        // back as a non-null HashMap, possibly empty, even when it was null before.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            additionParam = new HashMap<>();
            for (String key : bundle.keySet()) {
                additionParam.put(key, bundle.get(key));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pinType);
        dest.writeInt(keyManagement);
        dest.writeInt(pinKeyId);
        dest.writeInt(timeout);
        dest.writeString(pan);
        dest.writeByteArray(pinLengthRange);
        dest.writeInt(maxPinLength);
        dest.writeInt(minPinLength);
        dest.writeByteArray(modulus);
        dest.writeByteArray(exponent);
        dest.writeInt(offlineRetryCount);
        dest.writeBoolean(checkIcPresent);
        dest.writeInt(pinBlockMode);
        // Each non-null value is flattened with toString and null values are dropped; for example,
        // {amount=100, tag=null} arrives as {amount="100"}.
        Bundle bundle = new Bundle();
        if (additionParam != null) {
            for (Map.Entry<String, Object> entry : additionParam.entrySet()) {
                if (entry.getValue() != null) {
                    bundle.putString(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PinEntryParams> CREATOR = new Creator<PinEntryParams>() {
        @Override
        public PinEntryParams createFromParcel(Parcel in) {
            return new PinEntryParams(in);
        }

        @Override
        public PinEntryParams[] newArray(int size) {
            return new PinEntryParams[size];
        }
    };


    public int getPinType() {
        return pinType;
    }

    public void setPinType(int pinType) {
        this.pinType = pinType;
    }

    public int getKeyManagement() {
        return keyManagement;
    }

    public void setKeyManagement(int keyManagement) {
        this.keyManagement = keyManagement;
    }

    public int getPinKeyId() {
        return pinKeyId;
    }

    public void setPinKeyId(int pinKeyId) {
        this.pinKeyId = pinKeyId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public byte[] getPinLengthRange() {
        return pinLengthRange;
    }

    public void setPinLengthRange(byte[] pinLengthRange) {
        this.pinLengthRange = pinLengthRange;
    }

    public int getMaxPinLength() {
        return maxPinLength;
    }

    public void setMaxPinLength(int maxPinLength) {
        this.maxPinLength = maxPinLength;
    }

    public int getMinPinLength() {
        return minPinLength;
    }

    public void setMinPinLength(int minPinLength) {
        this.minPinLength = minPinLength;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public int getOfflineRetryCount() {
        return offlineRetryCount;
    }

    public void setOfflineRetryCount(int offlineRetryCount) {
        this.offlineRetryCount = offlineRetryCount;
    }

    public boolean isCheckIcPresent() {
        return checkIcPresent;
    }

    public void setCheckIcPresent(boolean checkIcPresent) {
        this.checkIcPresent = checkIcPresent;
    }

    public Map<String, Object> getAdditionParam() {
        return additionParam;
    }

    public int getPinBlockMode() {
        return pinBlockMode;
    }

    public void setPinBlockMode(int pinBlockMode) {
        this.pinBlockMode = pinBlockMode;
    }

    public void setAdditionParam(Map<String, Object> additionParam) {
        this.additionParam = additionParam;
    }

    /**
     * Returns null both when the map is absent and when the key is missing or mapped to null.
     */
    public Object getAdditionParam(String key) {
        return this.additionParam != null ? this.additionParam.get(key) : null;
    }

    /**
     * Collects values through chained setters that each return this. build() copies them into a
     * new instance without checking them, so keeping minPinLength no greater than maxPinLength is
     * left to the caller.
     */
    public static class Builder {
        private int pinType;
        /**
         * Unset ints default to 0, so pinType starts as PinType.ONLINE and timeout as 0. The
         * explicit defaults select MKSK keys, PIN lengths 4 to 12 and the ISO9564_0 block mode.
         */
        private int keyManagement = KeyManagement.MKSK;
        private int pinKeyId;
        private int timeout;
        private String pan;
        private byte[] pinLengthRange;
        private int maxPinLength = 12;
        private int minPinLength = 4;
        private byte[] modulus;
        private byte[] exponent;
        private int offlineRetryCount;
        private int pinBlockMode = PinBlockMode.ISO9564_0;
        private boolean checkIcPresent = false;
        private Map<String, Object> additionParam;


        public Builder setPinType(int pinType) {
            this.pinType = pinType;
            return this;
        }

        public Builder setKeyManagement(int keyManagement) {
            this.keyManagement = keyManagement;
            return this;
        }

        public Builder setPinKeyId(int pinKeyId) {
            this.pinKeyId = pinKeyId;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setPan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder setPinLengthRange(byte[] pinLengthRange) {
            this.pinLengthRange = pinLengthRange;
            return this;
        }

        public Builder setMaxPinLength(int maxPinLength) {
            this.maxPinLength = maxPinLength;
            return this;
        }

        public Builder setMinPinLength(int minPinLength) {
            this.minPinLength = minPinLength;
            return this;
        }

        public Builder setModulus(byte[] modulus) {
            this.modulus = modulus;
            return this;
        }

        public Builder setExponent(byte[] exponent) {
            this.exponent = exponent;
            return this;
        }

        public Builder setOfflineRetryCount(int offlineRetryCount) {
            this.offlineRetryCount = offlineRetryCount;
            return this;
        }

        public Builder setCheckIcPresent(boolean checkIcPresent) {
            this.checkIcPresent = checkIcPresent;
            return this;
        }

        public Builder setAdditionParam(Map<String, Object> additionParam) {
            this.additionParam = additionParam;
            return this;
        }

        public Builder setPinBlockMode(int pinBlockMode) {
            this.pinBlockMode = pinBlockMode;
            return this;
        }

        public PinEntryParams build() {
            return new PinEntryParams(this);
        }
    }

    /**
     * SOURCE retention keeps these annotations out of the class file; only their int constants are
     * used, referenced as PinEntryParams.PinType.ONLINE and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PinType {
        int ONLINE = 0;
        int OFFLINE = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyManagement {
        int MKSK = 0;
        int DUKPT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PinBlockMode {
        /**
         * The ISO9564 modes take 0 to 4 and the SM4 modes continue from 5 to 9, so all ten share
         * one numbering and stay distinct.
         */
        int ISO9564_0 = 0;
        int ISO9564_1 = 1;
        int ISO9564_2 = 2;
        int ISO9564_3 = 3;
        int ISO9564_4 = 4;
        int SM4_1 = 5;
        int SM4_2 = 6;
        int SM4_3 = 7;
        int SM4_4 = 8;
        int SM4_5 = 9;
    }

}
