package com.newland.paymentservice.constant;

/**
 * 不使用的接口
 * 分期类型
 */
@Deprecated
public interface IPARInstalmentPlan {
    /**
     * 不等额的分期计划
     */
    public static final String NQPM = "NQPM";
    /**
     * 平等的分期计划
     */
    public static final String EQPM = "EQPM";
}
