/*
 * Fingerprint template record: ID, raw template bytes, finger position, template type, quality
 * score and name. Unlike most parameter classes, it flattens the position and type to plain ints
 * when parcelling, using -1 for a null object. On read it rebuilds them as new objects.
 */
package com.renlalin.fingerprint.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 指纹模板
 */
public class NLTemplate implements Parcelable {
    private int templateID;
    private byte[] data;
    private NLFingerPosition NLFingerPosition;
    private NLTemplateType NLTemplateType;
    private int quality;
    private String name;

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public NLFingerPosition getFingerPosition() {
        return NLFingerPosition;
    }

    public void setFingerPosition(NLFingerPosition NLFingerPosition) {
        this.NLFingerPosition = NLFingerPosition;
    }

    public NLTemplateType getTemplateType() {
        return NLTemplateType;
    }

    public void setTemplateType(NLTemplateType NLTemplateType) {
        this.NLTemplateType = NLTemplateType;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NLTemplate() {
    }

    protected NLTemplate(Parcel in) {
        templateID = in.readInt();
        // createByteArray returns null when the writer passed a null array, so data may be null
        // after unparcelling.
        data = in.createByteArray();
        int fingerPosition = in.readInt();
        // -1 is the null marker, so an object holding position -1 comes back as null; any other
        // int, for example 3, becomes new NLFingerPosition(3).
        NLFingerPosition = fingerPosition ==-1 ? null : new NLFingerPosition(fingerPosition);
        int templateType = in.readInt() ;
        // Same -1 rule for the template type; for example, 2 becomes an ISO type object.
        NLTemplateType = templateType==-1 ? null : new NLTemplateType(templateType);
        quality = in.readInt();
        name = in.readString();
    }

    public static final Creator<NLTemplate> CREATOR = new Creator<NLTemplate>() {
        @Override
        public NLTemplate createFromParcel(Parcel in) {
            return new NLTemplate(in);
        }

        @Override
        public NLTemplate[] newArray(int size) {
            return new NLTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor: ID, bytes, position, type,
     * quality, name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(templateID);
        dest.writeByteArray(data);
        dest.writeInt(NLFingerPosition == null ? -1 :NLFingerPosition.getPosition());
        dest.writeInt(NLTemplateType == null ? -1 : NLTemplateType.getType());
        dest.writeInt(quality);
        dest.writeString(name);
    }

}
