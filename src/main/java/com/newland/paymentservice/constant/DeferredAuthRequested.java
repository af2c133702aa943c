/*
 * Integer values 0, 1 and 2 standing for none, one and several offline authorisations.
 */
package com.newland.paymentservice.constant;

/**
 * 脱机授权历史保持，表明在发出保存数据的读请求之后此事务中是否已成功授予零 / 一 / 多个脱机授权.
 */
public class DeferredAuthRequested {
    public static final int NONE = 0;
    public static final int ONE = 1;
    public static final int SEVERAL = 2;
}
