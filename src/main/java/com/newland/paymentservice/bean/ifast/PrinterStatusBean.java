/*
 * Carries the printer status text for a printer-status event under tag 0xDF01. Both constructors
 * fix the inherited event to PaymentServiceEvent.PRINTER_STATUS, the Builder passes the status
 * through the private constructor, and toString prints the status together with the event.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.constant.PaymentServiceEvent;
import com.newland.paymentservice.tag.Tag;

/**
 * DUT-PU 的打印机状态事件
 */
public class PrinterStatusBean extends AbstractEventParamsBean {

    /**
     * DUT-PU 的打印机状态
     */
    @Tag(0xDF01)
    private String printerStatus;


    public PrinterStatusBean() {
        this.event = PaymentServiceEvent.PRINTER_STATUS;
    }

    /**
     * Chains to this() so the event is set before the status is copied.
     */
    private PrinterStatusBean(Builder builder) {
        this();
        this.printerStatus = builder.printerStatus;
    }


    public String getPrinterStatus() {
        return printerStatus;
    }

    public void setPrinterStatus(String printerStatus) {
        this.printerStatus = printerStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Prints the inherited event alongside the status; a status that was never set shows as null.
     */
    @Override
    public String toString() {
        return "PrinterStatusBean{" +
                "printerStatus='" + printerStatus + '\'' +
                ", event='" + event + '\'' +
                '}';
    }

    public static class Builder {

        private String printerStatus;

        private String event;

        public Builder printerStatus(String printerStatus) {
            this.printerStatus = printerStatus;
            return this;
        }

        public Builder event(String event) {
            this.event = event;
            return this;
        }

        public PrinterStatusBean build() {
            return new PrinterStatusBean(this);
        }

    }

}
