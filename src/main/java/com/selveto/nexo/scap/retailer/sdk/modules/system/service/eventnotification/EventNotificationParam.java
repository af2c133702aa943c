/*
 * Holds the request fields for an event notification service call and is built only through its
 * Builder. The Builder requires an event, which doCheckParam checks. doBuild copies the event and
 * the event time into a new instance, and getServiceType labels the request "EventNotification".
 */
package com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification;

import com.selveto.nexo.base.utils.NullUtils;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others.EventToNotify2Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParamBuilder;

import java.util.Date;

/**
 * 请求业务实体类
 * <p>Title: EventNotificationParam</p>
 */
public class EventNotificationParam extends BaseRetailerParam {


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


    /**
     * Private so that instances come only from Builder.doBuild, which fills the fields directly.
     */
    private EventNotificationParam() { }

    public static Builder newBuilder() {
        return new Builder();
    }

    public EventToNotify2Code getEvent() {
        return event;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public String getInitiatingPartyIdentification() {
        return initiatingPartyIdentification;
    }


    /**
     *  获取服务类型
     *
     * @return 获取服务类型
     */
    @Override
    public String getServiceType() {
        return "EventNotification";
    }

    /**
     * The self-typed base lets inherited setters such as exchangeIdentification return this
     * Builder, so chains like the one in EventNotificationResult.toParam keep working.
     */
    public static class Builder extends BaseRetailerParamBuilder<Builder, EventNotificationParam> {

        private EventToNotify2Code event;
        private Date eventTime;

        private Builder() { }

        public Builder event(EventToNotify2Code event) {
            this.event = event;
            return this;
        }

        public Builder eventTime(Date eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        @Override
        protected void doCheckParam() throws IllegalArgumentException {
            if (this.event == null) {
                throw new IllegalArgumentException("event must not be empty!");
            }
        }

        @Override
        protected EventNotificationParam doBuild() {
            EventNotificationParam param = new EventNotificationParam();
            param.event = this.event;
            // A new Date() is constructed on every build and passed as the fallback argument,
            // whether or not an event time was set.
            param.eventTime = NullUtils.nullSafeGet(() -> this.eventTime, new Date());
            return param;
        }

    }
}
