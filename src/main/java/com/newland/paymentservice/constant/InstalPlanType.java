/*
 * Plan type codes, equal to those in the deprecated IPARInstalmentPlan.
 */
package com.newland.paymentservice.constant;

public class InstalPlanType {
    /**
     * 不等额的分期计划
     */
    public static String NQPM = "NQPM";
    /**
     * 平等的分期计划
     */
    public static String EQPM = "EQPM";
}
