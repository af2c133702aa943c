/*
 * Results reported when a transaction ends. They are readable strings rather than numeric codes,
 * so callers must compare them with equals, not with ==.
 */
package com.newland.paymentservice.constant;

/**
 * 交易结束后返回的结果
 */
public class ExitCode {
    public static final String DONE = "Done";//完成并授权
    public static final String ABORTED = "Aborted";//交易被终端下令取消
    public static final String DONE_BUT_NOT_ACCEPT = "Done_But_Not_Accept";//已完成，但没有接受
    public static final String TIMEOUT = "Timeout";//超时
    public static final String CARD_REMOVED = "Card_Removed";//卡被移除
    public static final String NOK = "Nok";//交易拒绝
    /**
     * SEEK_CARD and CHANGE_APPLICATION describe a step still to take, not a final approval or
     * refusal.
     */
    public static final String SEEK_CARD = "Seek_Card";//需要寻卡
    public static final String PIN_BYPASS = "PIN_Bypass";//PIN被绕过
    public static final String CANCELLED = "Cancelled";//交易被取消
    public static final String CHANGE_APPLICATION = "Change_Application";//切换应用
    public static final String PINPAD_NOT_WORK = "Pinpad_Not_Work";//PIN键盘无法使用
    public static final String UNABLE_GO_ONLINE = "Unable_Go_Online";//无法联机
}
