/*
 * Negative integer error codes for rejected events, running in consecutive order from -850 down to
 * -860 with no gaps or repeats. Each code's meaning is given in the comment beside it. Because
 * every code is negative, these results can be told apart from zero and positive values.
 */
package com.newland.paymentservice.constant;

public class TransactionResultErrCode {
    public static final int EVENT_ERR_EMPTY_CONFIG = -850;//没有配置事件名对应的UI消息结构
    public static final int EVENT_ERR_MSG_FORMAT = -851;//Event消息bundle格式错误，bundle结构不知道是什么
    public static final int EVENT_ERR_SERVICE_NOT_SUPPORT = -852;//服务选择事件的服务类型EventParams.SELECTED_SERVICE不支持
    public static final int EVENT_ERR_AMOUNT_ERROR = -853; //输入金额不支持或金额为空
    public static final int EVENT_ERR_MINUS_NOT_SUPPORT = -854; //事件金额设置含找零金额，不支持
    public static final int EVENT_ERR_GRATUITY_NOT_SUPPORT = -855; //金额信息包含小费，不支持
    public static final int EVENT_ERR_CASHBACK_NOT_SUPPORT = -856; //金额信息包含返现，不支持
    public static final int EVENT_ERR_MOTO_NOT_SUPPORT = -857; //手输卡MOTO类型不支持
    public static final int EVENT_ERR_FORCE_ONLINE_NOT_SUPPORT = -858; //设施商强制联机事件不支持
    public static final int EVENT_ERR_START_EVENT_CONFLICT = -859; //当前支付服务不能接收新的开事件
    public static final int EVENT_ERR_PAYMENTSERVICE_DISCONNECT_OR_UNINSTALL = -860; //PaymentService服务断开。
}
