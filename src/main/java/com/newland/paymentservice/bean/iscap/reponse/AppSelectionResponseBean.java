/*
 * Response carrying the index the cardholder picked in an application list; it is set through the
 * setter or through builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class AppSelectionResponseBean extends AbstractResponseBean {

    /*
     * Index of the application in AppList selected by cardholder.
     */
    private int selectIndex;

    public AppSelectionResponseBean() {
    }

    /**
     * Copies selectIndex from the builder. If it was never set, the index is 0, which reads the
     * same as choosing the first entry.
     */
    private AppSelectionResponseBean(Builder builder) {
        this.selectIndex = builder.selectIndex;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public static class Builder {
        private int selectIndex;

        public Builder() {
        }

        public Builder selectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public AppSelectionResponseBean build() {
            return new AppSelectionResponseBean(this);
        }
    }

}
