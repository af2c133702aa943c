package com.newland.paymentservice.bean.ifast;

public class AcceptBean extends AbstractEventParamsBean {

    private AcceptBean() {
        event = "Accept_Event";
    }

    private AcceptBean(Builder builder) {
        this();
    }


    public static Builder builder() {
        return new AcceptBean.Builder();
    }

    public static class Builder {
        private String event;


        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public AcceptBean build() {
            return new AcceptBean(this);
        }
    }
}
