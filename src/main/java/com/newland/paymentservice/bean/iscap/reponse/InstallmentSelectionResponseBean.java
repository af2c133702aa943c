/*
 * Carries the index the user picked on an installment selection screen. It is filled either
 * through the no-argument constructor and the setter, or through the chained Builder, whose
 * build() copies the builder's index into a new instance.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description:分期选择响应
 */
public class InstallmentSelectionResponseBean extends AbstractResponseBean {




    /**
     *选中项的索引
     */
    private int selectIndex;

    /**
     * If the builder's index was never set, selectIndex is 0, which cannot be told apart from an
     * explicit selectIndex(0).
     */
    private InstallmentSelectionResponseBean(Builder builder) {
        selectIndex = builder.selectIndex;
    }

    public InstallmentSelectionResponseBean(){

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

        public Builder selectIndex(int val) {
            selectIndex = val;
            return this;
        }

        public InstallmentSelectionResponseBean build() {
            return new InstallmentSelectionResponseBean(this);
        }
    }
}
