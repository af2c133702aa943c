/*
 * Carries the service chosen in a service-selection event as hex text under tag 0xDF01, marked
 * with @Format("HEX"). Both constructors fix the inherited event to
 * PaymentServiceEvent.SERVICE_SELECTION, and the Builder supplies the selection through the
 * private constructor.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;

/**
 * 服务选择事件
 */
public class ServiceSelectionBean extends AbstractEventParamsBean {

    /**
     * 所选服务
     */
    @Format("HEX")
    @Tag(0xDF01)
    private String selectedService;

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public ServiceSelectionBean() {
        this.event = PaymentServiceEvent.SERVICE_SELECTION;
    }

    /**
     * Chains to this() so the event is in place before the selected service is copied; the value
     * is not checked to be valid hex.
     */
    private ServiceSelectionBean(Builder builder) {
        this();
        this.selectedService = builder.selectedService;
    }

    public static Builder builder() {
        return new Builder();
    }


    public static class Builder {

        private String event;

        private String selectedService;

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public Builder selectedService(String selectedService) {
            this.selectedService = selectedService;
            return this;
        }

        public ServiceSelectionBean build() {
            return new ServiceSelectionBean(this);
        }

    }

}
