/*
 * Plain holder for one AID configuration entry: an AID name, a TLV string, a config name, an entry
 * name and a specified service type, each read and written through a getter and setter with no
 * checks on the value.
 */
package com.selveto.hipay.base.bean;

/**
 * aid配置
 */
public class AidConfig {
    private String aidName;

    private String tlv;

    private String cofigName;

    private String entryName;

    /**
     * Starts as an empty string rather than null, so a caller reading it before any set gets ""
     * while the other four fields still read null.
     */
    private String specifyServiceType = "";


    public String getSpecifyServiceType() {
        return specifyServiceType;
    }

    public void setSpecifyServiceType(String specifyServiceType) {
        this.specifyServiceType = specifyServiceType;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getCofigName() {
        return cofigName;
    }

    public void setCofigName(String cofigName) {
        this.cofigName = cofigName;
    }

    public String getAidName() {
        return aidName;
    }

    public void setAidName(String aidName) {
        this.aidName = aidName;
    }

    public String getTlv() {
        return tlv;
    }

    public void setTlv(String tlv) {
        this.tlv = tlv;
    }

    @Override
    public String toString()
    {
        return "AidConfig{" +
                "aidName='" + aidName + '\'' +
                ", tlv='" + tlv + '\'' +
                ", cofigName='" + cofigName + '\'' +
                ", entryName='" + entryName + '\'' +
                ", specifyServiceType='" + specifyServiceType + '\'' +
                '}';
    }
}
