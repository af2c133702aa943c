/*
 * Returns the search reference the user typed on a find-transaction screen, filled by the setter
 * after the no-argument constructor or through the chained Builder.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description: 查找交易响应
 */
public class SearchTransactionResponseBean extends AbstractResponseBean {






    /**
     * 输入的查找参考
     */
    private String entryReference;

    public SearchTransactionResponseBean() {
    }

    /**
     * Copies the builder's entryReference at build() time. One builder can build several beans,
     * each holding the value set when it was built, and an unset value stays null.
     */
    private SearchTransactionResponseBean(Builder builder) {
        entryReference = builder.entryReference;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getEntryReference() {
        return entryReference;
    }

    public void setEntryReference(String entryReference) {
        this.entryReference = entryReference;
    }

    public static class Builder {
        private String entryReference;

        public Builder() {
        }

        public Builder entryReference(String val) {
            entryReference = val;
            return this;
        }

        public SearchTransactionResponseBean build() {
            return new SearchTransactionResponseBean(this);
        }
    }
}
