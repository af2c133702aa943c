/*
 * Holds the settings for one accessible PIN entry session and carries them across process
 * boundaries as a Parcelable. Values come in through Builder.build or the setters, and
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order:
 * amount, protocol type, HVD mode, language tag, entry params, UI params Bundle, then the
 * coordinate map as a count followed by key and array pairs. Parceling normalises some values, so
 * what comes back can differ from what was put in.
 */
package com.newland.accessibility.pin.basic.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.newland.accessibility.pin.basic.param.PinEntryParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 无障碍PIN输入配置类
 * 用于配置无障碍PIN输入的各种参数和UI信息
 */
public class AccessibilityPinConfig implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<AccessibilityPinConfig> CREATOR = new Creator<AccessibilityPinConfig>() {
        @Override
        public AccessibilityPinConfig createFromParcel(Parcel in) {
            return new AccessibilityPinConfig(in);
        }

        @Override
        public AccessibilityPinConfig[] newArray(int size) {
            return new AccessibilityPinConfig[size];
        }
    };

    /**
     * 协议类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtocolType {
        /**
         * The values are plain ints grouped by tens; the annotation has SOURCE retention, so
         * nothing checks them at run time.
         */
        int ADA = 11;
        int B3_BLIND = 21;
        int B3_LOW_VISION = 22;
        int RNIB = 31;
        int SIBS = 41;
    }

    // 基础配置参数
    private String amount;
    private int protocolType;             // 协议类型
    private int hvdMode;                   // 高可见模式
    private Locale language;               // 语言
    private PinEntryParams pinEntryParams; // PIN输入参数
    /**
     * Values of type Integer and Float keep their type through parceling; any other non-null value
     * comes back as its toString String, for example 5L comes back as "5".
     */
    private Map<String, Object> pinPadUiParams; // PIN键盘显示参数 key-value
    /**
     * Each int array travels as written, and a null array comes back as null. Keys must be
     * non-null, because writeInt unboxes them.
     */
    private Map<Integer, int[]> buttonCoordinateMap;

    /**
     * 通过Builder构造
     */
    public AccessibilityPinConfig(Builder builder) {
        // Only references are copied, so the maps are shared with the Builder and with the caller
        // that supplied them; later edits to those maps show up in this config.
        this.amount = builder.amount;
        this.protocolType = builder.protocolType;
        this.hvdMode = builder.hvdMode;
        this.language = builder.language;
        this.pinEntryParams = builder.pinEntryParams;
        this.pinPadUiParams = builder.pinPadUiParams;
        this.buttonCoordinateMap = builder.buttonCoordinateMap;

    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing the order in only one of
     * the two methods misreads every later field.
     */
    protected AccessibilityPinConfig(Parcel in) {
        this.amount = in.readString();
        this.protocolType = in.readInt();
        this.hvdMode = in.readInt();
        String languageTag = in.readString();
        // writeToParcel stores a null language as an empty tag, so both null and "" come back as a
        // null language here.
        if (languageTag != null && !languageTag.isEmpty()) {
            this.language = Locale.forLanguageTag(languageTag);
        }
        this.pinEntryParams = in.readParcelable(PinEntryParams.class.getClassLoader());
        // Reads back the entries as stored in the Bundle, so a Long written as a String stays a
        // String.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            this.pinPadUiParams = new HashMap<>();
            for (String key : bundle.keySet()) {
                this.pinPadUiParams.put(key, bundle.get(key));
            }
        }
        // Always allocated, so after unparceling this map is never null; a null map on the sending
        // side arrives as an empty map, because a count of 0 was written.
        this.buttonCoordinateMap = new HashMap<>();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Integer key = in.readInt();
            // createIntArray returns null when the written length was -1, which is how
            // writeIntArray encodes a null array.
            int[] value = in.createIntArray();
            this.buttonCoordinateMap.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeInt(this.protocolType);
        dest.writeInt(this.hvdMode);
        // Writes "" instead of null so the reader can test with isEmpty; Locale.forLanguageTag
        // then restores the locale from its BCP 47 tag.
        dest.writeString(this.language != null ? this.language.toLanguageTag() : "");
        dest.writeParcelable(this.pinEntryParams, flags);
        Bundle bundle = new Bundle();
        if (this.pinPadUiParams != null) {
            for (Map.Entry<String, Object> entry : this.pinPadUiParams.entrySet()) {
                Object value = entry.getValue();
                // Entries with null values are dropped, so their keys are missing after
                // unparceling.
                if (value == null) {
                    continue;
                }
                if (value instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(entry.getKey(), (Float) value);
                } else {
                    // The fallback covers Long, Double, Boolean and so on; for example a text size
                    // of 18.5d arrives as the String "18.5", not as a number.
                    bundle.putString(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        // The Bundle is written even when pinPadUiParams is null, so the reader always finds a
        // Bundle slot at this position.
        dest.writeBundle(bundle);

        if (this.buttonCoordinateMap == null) {
            dest.writeInt(0);
            // Returning early is safe only because the coordinate map is the last field; any field
            // added after it would be skipped here.
            return;
        }
        dest.writeInt(this.buttonCoordinateMap.size());
        Set<Map.Entry<Integer, int[]>> entries = this.buttonCoordinateMap.entrySet();
        for (Map.Entry<Integer, int[]> entry : entries) {
            Integer key = entry.getKey();
            int[] value = entry.getValue();
            dest.writeInt(key);
            dest.writeIntArray(value);
        }

    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getHvdMode() {
        return hvdMode;
    }

    public void setHvdMode(int hvdMode) {
        this.hvdMode = hvdMode;
    }

    public Locale getLanguage() {
        return language;
    }

    public void setLanguage(Locale language) {
        this.language = language;
    }

    public PinEntryParams getPinEntryParams() {
        return pinEntryParams;
    }

    public void setPinEntryParams(PinEntryParams pinEntryParams) {
        this.pinEntryParams = pinEntryParams;
    }

    public Map<String, Object> getPinPadUiParams() {
        return pinPadUiParams;
    }

    public void setPinPadUiParams(Map<String, Object> pinPadUiParams) {
        this.pinPadUiParams = pinPadUiParams;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this config.
     */
    public Map<Integer, int[]> getButtonCoordinateMap() {
        return buttonCoordinateMap;
    }

    public void setButtonCoordinateMap(Map<Integer, int[]> buttonCoordinateMap) {
        this.buttonCoordinateMap = buttonCoordinateMap;
    }

    /**
     * Collects values for build(); anything not set stays null, or 0 for the ints, and 0 is none
     * of the ProtocolType values.
     */
    public static class Builder{
        private String amount;
        private int protocolType;
        private int hvdMode;
        private Locale language;
        private PinEntryParams pinEntryParams;
        private Map<String, Object> pinPadUiParams;
        private Map<Integer, int[]> buttonCoordinateMap;


        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * The annotation only documents the allowed values; any int is accepted.
         */
        public Builder setProtocolType(@ProtocolType int protocolType) {
            this.protocolType = protocolType;
            return this;
        }

        public Builder setHvdMode(int hvdMode) {
            this.hvdMode = hvdMode;
            return this;
        }

        public Builder setLanguage(Locale language) {
            this.language = language;
            return this;
        }

        public Builder setPinEntryParams(PinEntryParams pinEntryParams) {
            this.pinEntryParams = pinEntryParams;
            return this;
        }

        public Builder setPinPadUiParams(Map<String, Object> pinPadUiParams){
            this.pinPadUiParams = pinPadUiParams;
            return this;
        }

        public Builder setButtonCoordinateMap(Map<Integer, int[]> buttonCoordinateMap){
            this.buttonCoordinateMap = buttonCoordinateMap;
            return this;
        }

        public AccessibilityPinConfig build(){
            return new AccessibilityPinConfig(this);
        }
    }
}
