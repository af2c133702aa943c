/*
 * Kinds of input field that can be requested, from phone numbers and ZIP codes to card data and
 * PINs.
 */
package com.newland.nsdk.core.api.external.keyboard;

public enum InputType {
    PHONE_NUMBER,
    ZIP_CODE,
    /**
     * 地址
     */
    ZIP_ADDRESS,
    /**
     * 卡号
     */
    PAN,
    /**
     * 过期时间
     */
    EXPIRY_DATE,
    /**
     * CVV
     */
    CVV_CID,
    /**
     * 密码
     */
    GIFT_CARD_PIN

}
