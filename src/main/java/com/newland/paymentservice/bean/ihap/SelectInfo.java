/*
 * Groups three single-byte values for a selection: the entered reference, the chosen service and
 * the event that started the service. The fields are public and also have accessors, so they can
 * be read or written either way. toString prints each byte in hex.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

public class SelectInfo {
    // 输入参考
    public byte enterReference;

    // 选中的服务
    public byte selectedService;

    // 服务开始事件
    public byte serviceStartEvent;

    /**
     * Returns the raw signed byte; mask it with 0xFF to read it as 0 to 255.
     */
    public byte getEnterReference() {
        return enterReference;
    }

    public void setEnterReference(byte enterReference) {
        this.enterReference = enterReference;
    }

    public byte getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(byte selectedService) {
        this.selectedService = selectedService;
    }

    public byte getServiceStartEvent() {
        return serviceStartEvent;
    }

    public void setServiceStartEvent(byte serviceStartEvent) {
        this.serviceStartEvent = serviceStartEvent;
    }

    @Override
    public String toString() {
        // Uses byteToHex for each byte, so the log shows hex values rather than signed decimals.
        return "SelectInfo{" +
                "enterReference=" + BytesUtils.byteToHex(enterReference) +
                ", selectedService=" + BytesUtils.byteToHex(selectedService) +
                ", serviceStartEvent=" + BytesUtils.byteToHex(serviceStartEvent) +
                '}';
    }
}
