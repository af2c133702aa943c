/*
 * Mutable bean with the inputs for an online PIN entry, all of which PinEntry.startPinEntry reads.
 * The key index and management type build the SymmetricKey, the PAN and timeout go to the start
 * call, and the rest fill PINEntryParameters.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;

public class OnlinePinEntryParams {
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
    //是否检查IC卡
    private boolean checkIcPresent;

    public int getPinKeyId() {
        return pinKeyId;
    }

    /**
     * PinEntry casts this to byte, so only the low 8 bits survive and 257 selects key 1.
     */
    public void setPinKeyId(int pinKeyId) {
        this.pinKeyId = pinKeyId;
    }

    public int getKeyManagement() {
        return keyManagement;
    }

    /**
     * This is compared with PinEntryParams.KeyManagement.DUKPT; any other value makes PinEntry use
     * PIN key usage.
     */
    public void setKeyManagement(int keyManagement) {
        this.keyManagement = keyManagement;
    }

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
     * Returns the stored array itself, so later changes made by the caller reach this holder.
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

    public boolean isCheckIcPresent() {
        return checkIcPresent;
    }

    /**
     * This is false when never set.
     */
    public void setCheckIcPresent(boolean checkIcPresent) {
        this.checkIcPresent = checkIcPresent;
    }
}
