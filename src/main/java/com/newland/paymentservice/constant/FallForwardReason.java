/*
 * Two-digit reasons for handing a transaction on to another path. NONE ("00") means no
 * fall-forward, and the reasons count up from "01" to "05".
 */
package com.newland.paymentservice.constant;

/**
 * 无法处理交易信息，但可以通过其它方式处理
 */
public class FallForwardReason {
    public static final String NONE = "00";
    public static final String SWITCH_TO_CONTACT = "01";// 切换到接触
    public static final String END_APPLICATION = "02";// 结束应用
    public static final String CONTACTLESS_WITH_CVM = "03";// 无接触持卡人验证
    public static final String RESTART_CONTACTLESS = "04";// 重新启动非接触式事务
    public static final String DEFERRED_AUTHORISATION_DECLINED = "05";// 延迟授权被拒绝

}
