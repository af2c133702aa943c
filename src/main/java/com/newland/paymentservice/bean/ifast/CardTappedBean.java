package com.newland.paymentservice.bean.ifast;

/**
 * An event with no data elements. Only the fixed name Card_Tapped_Event, set in the no-arg
 * constructor, identifies it.
 */
public class CardTappedBean extends AbstractEventParamsBean {


    public CardTappedBean() {
        super();
        this.event = "Card_Tapped_Event";
    }


    private CardTappedBean(Builder builder) {
        this();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String event;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public CardTappedBean build() {
            return new CardTappedBean(this);
        }
    }
}
