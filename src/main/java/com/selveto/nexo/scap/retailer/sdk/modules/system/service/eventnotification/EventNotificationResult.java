/*
 * Carries an event notification's event, time and initiating party identification as a result, and
 * converts to and from EventNotificationParam. The copying constructor takes these fields and the
 * exchange identification from a param. toParam rebuilds a param from the result's event, time,
 * exchange identification and cashier identification.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others.EventToNotify2Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;

import java.util.Date;

/**
 * 响应业务结果
 * <p>Title: EventNotificationResult</p>
 */
public class EventNotificationResult extends BaseRetailerResult {

    /**
     * 事件名称
     */
    protected EventToNotify2Code event;

    /**
     * 事件发生时间
     */
    protected Date eventTime;

    /**
     * 通知事件的第三方设备的唯一识别号
     */
    protected String initiatingPartyIdentification;

    public EventToNotify2Code getEvent() {
        return event;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public String getInitiatingPartyIdentification() {
        return initiatingPartyIdentification;
    }

    public EventNotificationResult() {
    }

    public EventNotificationResult(EventNotificationParam param) {
        this.event = param.getEvent();
        this.eventTime = param.getEventTime();
        this.initiatingPartyIdentification = param.getInitiatingPartyIdentification();
        this.exchangeIdentification = param.getExchangeIdentification();
    }

    public EventNotificationParam toParam() {
        // Calls doBuild directly instead of going through doCheckParam, so a null event is not
        // rejected here. initiatingPartyIdentification has no Builder setter and is not carried
        // over.
        return EventNotificationParam.newBuilder()
                .event(this.getEvent())
                .eventTime(this.getEventTime())
                .exchangeIdentification(this.getExchangeIdentification())
                .cashierIdentification(this.getCashierIdentification())
                .doBuild();
    }
}
