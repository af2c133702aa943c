/*
 * Gathers what an acquirer selection screen needs: the chosen service, language, technology and
 * application label, the card number, and a list of acquirers to pick from with a count. Values
 * arrive through setters after the no-argument constructor or through the chained Builder, whose
 * build() copies every builder field into a new instance. The list is handed over by reference,
 * and toString prints the fields together with each list entry.
 */
package com.newland.paymentservice.bean.iscap.request;

import java.util.ArrayList;

/**
 * description:收单机构选择内容
 */
public class AcquirerSelBean {

    /**
     * 所选服务
     */
    private String selectedService;
    /**
     * 选择语言
     */
    private String selectedLanguage;
    /**
     * 选择的技术
     */
    private String technologySelected;
    /**
     * 选定应用的应用标签
     */
    private String appLabel;
    /**
     * 卡号
     */
    private String pan;
    /**
     * 列表中收单机构的数量
     */
    private int listCount;
    /**
     * 收单机构列表
     */
    private ArrayList<AcquirerBean> acquirerList;


    /**
     * acquirerList is assigned, not copied, so the bean and the builder share one ArrayList, and
     * adding to that list after build() also changes every bean built from it. listCount is stored
     * on its own and nothing here keeps it equal to the list's size; for example, a listCount of 3
     * with a two-item list is accepted.
     */
    private AcquirerSelBean(Builder builder) {
        selectedService = builder.selectedService;
        selectedLanguage = builder.selectedLanguage;
        technologySelected = builder.technologySelected;
        appLabel = builder.appLabel;
        pan = builder.pan;
        listCount = builder.listCount;
        acquirerList = builder.acquirerList;
    }

    public AcquirerSelBean() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public String getTechnologySelected() {
        return technologySelected;
    }

    public void setTechnologySelected(String technologySelected) {
        this.technologySelected = technologySelected;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean; it is null
     * unless a list was supplied.
     */
    public ArrayList<AcquirerBean> getAcquirerList() {
        return acquirerList;
    }

    public void setAcquirerList(ArrayList<AcquirerBean> acquirerList) {
        this.acquirerList = acquirerList;
    }

    /**
     * The first two labels read selectService and selectLanguage rather than the field names, so
     * anything matching this text must use those labels. pan is printed as stored, and a null list
     * prints as acquirerList=null.
     */
    @Override
    public String toString() {
        return "AcquirerSelBean{" +
                "selectService='" + selectedService + '\'' +
                ", selectLanguage='" + selectedLanguage + '\'' +
                ", technologySelected='" + technologySelected + '\'' +
                ", appLabel='" + appLabel + '\'' +
                ", pan='" + pan + '\'' +
                ", listCount=" + listCount +
                ", acquirerList=" + acquirerList +
                '}';
    }

    public static class Builder {
        private String selectedService;
        private String selectedLanguage;
        private String technologySelected;
        private String appLabel;
        private String pan;
        private int listCount;
        private ArrayList<AcquirerBean> acquirerList;

        public Builder() {
        }

        public Builder selectedService(String val) {
            selectedService = val;
            return this;
        }

        public Builder selectedLanguage(String val) {
            selectedLanguage = val;
            return this;
        }

        public Builder technologySelected(String val) {
            technologySelected = val;
            return this;
        }

        public Builder appLabel(String val) {
            appLabel = val;
            return this;
        }

        public Builder pan(String val) {
            pan = val;
            return this;
        }

        public Builder listCount(int val) {
            listCount = val;
            return this;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public Builder acquirerList(ArrayList<AcquirerBean> val) {
            acquirerList = val;
            return this;
        }

        public AcquirerSelBean build() {
            return new AcquirerSelBean(this);
        }
    }
}
