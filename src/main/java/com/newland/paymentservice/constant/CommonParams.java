/*
 * Holds one shared string constant naming the service mode value.
 */
package com.newland.paymentservice.constant;

/**
 * 通用参数
 */
public class CommonParams {
    public static final String SERVICE_MODE_NEWLAND_SERVICE = "service";//服务模式
}
