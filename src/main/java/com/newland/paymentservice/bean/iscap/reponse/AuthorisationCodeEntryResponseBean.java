/*
 * Response holding an entered authorisation code as a single string, set through the setter or
 * through builder() and build().
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

public class AuthorisationCodeEntryResponseBean extends AbstractResponseBean {

    //授权码
    private String authorisationCode;

    public AuthorisationCodeEntryResponseBean() {

    }

    /**
     * Private, so it is reached only through Builder.build(), which passes the builder in so the
     * code is copied. The code is null if authorisationCode(...) was never called.
     */
    private AuthorisationCodeEntryResponseBean(Builder builder) {
        authorisationCode = builder.authorisationCode;
    }

    public static Builder builder() {
        return new Builder();
    }


    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public static class Builder {
        private String authorisationCode;

        public Builder() {
        }

        public Builder authorisationCode(String authorisationCode) {
            this.authorisationCode = authorisationCode;
            return this;
        }

        public AuthorisationCodeEntryResponseBean build() {
            return new AuthorisationCodeEntryResponseBean(this);
        }
    }
}
