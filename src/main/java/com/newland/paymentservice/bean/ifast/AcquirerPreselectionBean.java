/*
 * Event bean for acquirer preselection that carries one optional acquirer number. It is created
 * through its builder or through the public constructor and setter, and sent as a command by
 * generateTlv.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

public class AcquirerPreselectionBean extends AbstractEventParamsBean {

    /**
     * Packed by generateTlv's HEX branch under tag DF01. A null, empty or non-hex value is left
     * out of the command, and lowercase hex is uppercased before sending.
     */
    @Tag(0xDF01)
    @Format("HEX")
    private String acquirerNumber;

    public String getAcquirerNumber() {
        return acquirerNumber;
    }

    public AcquirerPreselectionBean() {
        event = PaymentServiceEvent.ACQUIRER_PRESELECTION;
    }

    private AcquirerPreselectionBean(Builder builder) {
        this();
        // Only acquirerNumber is copied from the builder; the event comes from the no-argument
        // constructor.
        this.acquirerNumber = builder.acquirerNumber;
    }


    public static Builder builder() {
        return new Builder();
    }

    public void setAcquirerNumber(String acquirerNumber) {
        this.acquirerNumber = acquirerNumber;
    }

    public static class Builder {
        private String event;
        private String acquirerNumber;


        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder acquirerNumber(String acquirerNumber) {
            this.acquirerNumber = acquirerNumber;
            return this;
        }

        public AcquirerPreselectionBean build() {
            return new AcquirerPreselectionBean(this);
        }
    }
}
