/*
 * Mutable bean with the inputs for an offline PIN entry. PinEntry.startOfflinePinEntry reads the
 * timeout, the RSA modulus and exponent for its RSAKey, and the PIN-block mode, length limits,
 * length range and IC-card check for its PINEntryParameters.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;

/**
 * Fields that are not set keep Java defaults (0, false or null) and are passed on as they are,
 * since nothing here validates them.
 */
public class OfflinePinEntryParams {
    //密码主密钥索引
    private int pinKeyId;
    //密码管理是否是DUKPT
    private int keyManagement;
    //获取密码的超时时间
    int timeout;
    //PAN值
    private String pan;
    //PIN密码输入范围10进制
    private byte[] pinLengthRange;
    //最大输入密码长度
    private int maxPinLength;
    //最小输入密码长度
    private int minPinLength;
    //PIN BLOCK加密模式
    private PINBlockMode pinBlockMode;
    //RSA密钥模
    private byte[] modulus;
    //RSA密钥指数
    private byte[] exponent;
    //是否检查IC卡
    private boolean checkIcPresent;

    public int getPinKeyId() {
        return pinKeyId;
    }

    public void setPinKeyId(int pinKeyId) {
        this.pinKeyId = pinKeyId;
    }

    public int getKeyManagement() {
        return keyManagement;
    }

    public void setKeyManagement(int keyManagement) {
        this.keyManagement = keyManagement;
    }

    /**
     * timeout is package-private, so code in this package can also read it without this getter.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Returns the stored array, not a copy; the modulus and exponent getters behave the same way.
     */
    public byte[] getPinLengthRange() {
        return pinLengthRange;
    }

    public void setPinLengthRange(byte[] pinLengthRange) {
        this.pinLengthRange = pinLengthRange;
    }

    public int getMaxPinLength() {
        return maxPinLength;
    }

    /**
     * Nothing checks this against minPinLength or pinLengthRange; all three are forwarded side by
     * side.
     */
    public void setMaxPinLength(int maxPinLength) {
        this.maxPinLength = maxPinLength;
    }

    public int getMinPinLength() {
        return minPinLength;
    }

    public void setMinPinLength(int minPinLength) {
        this.minPinLength = minPinLength;
    }

    public PINBlockMode getPinBlockMode() {
        return pinBlockMode;
    }

    public void setPinBlockMode(PINBlockMode pinBlockMode) {
        this.pinBlockMode = pinBlockMode;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public boolean isCheckIcPresent() {
        return checkIcPresent;
    }

    public void setCheckIcPresent(boolean checkIcPresent) {
        this.checkIcPresent = checkIcPresent;
    }
}
