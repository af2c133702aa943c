/*
 * Defines the PIN-entry contract: lay out the on-screen keypad, register custom actions, start an
 * online or offline PIN entry whose progress and result go to an OnPinListener, and cancel it.
 * PinEntry implements this against the NSDK "PIN_ENTRY" module and takes OnlinePinEntryParams or
 * OfflinePinEntryParams for the start calls. The two nested classes are plain parameter holders,
 * each carrying its own PinPadListener.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINCustomizedAction;

import java.util.Map;

public interface IPinEntry {
    /**
     * PinEntry logs this message when a start method receives a null listener; the start is then
     * abandoned without any callback.
     */
    String ERROR_NO_LISTENER = "listener is null";

    /**
     * 设置密码输入界面按键位置区域坐标
     */
    NsdkResult initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] backBtnArea,int[] titleBarArea,
                                    KeyboardParameters parameters);
    //设置自定义动作
    NsdkResult setActions(Map<ExtendedEvent, PINCustomizedAction> actionMap);

    /**开始联机PIN输入*/
    void startPinEntry(OnlinePinEntryParams param, OnPinListener listener);

    /**开始脱机PIN输入*/
    void startOfflinePinEntry(OfflinePinEntryParams param, OnPinListener listener);

    //取消PIN输入
    void cancelPinEntry();

    /**
     * As an interface member this class is implicitly public and static, so it is created with new
     * IPinEntry.StartPinEntryParam() and needs no IPinEntry instance.
     */
    class StartPinEntryParam {
        /**
         * Index of the PIN key; it stays 0 until set.
         */
        private int pinKeyId;
        //密码管理是否是DUKPT
        private int keyManagement;
        //获取密码的超时时间
        int timeout;
        //密码输入是否是可跳过的
        private boolean allowedPinByPass;
        //PAN值
        private String pan;
        //密码输入回调监听
        private PinPadListener listener;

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

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public boolean isAllowedPinByPass() {
            return allowedPinByPass;
        }

        public void setAllowedPinByPass(boolean allowedPinByPass) {
            this.allowedPinByPass = allowedPinByPass;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        /**
         * The listener kept with the parameters; it is null unless setListener was called.
         */
        public PinPadListener getListener() {
            return listener;
        }

        public void setListener(PinPadListener listener) {
            this.listener = listener;
        }
    }

    /**
     * The same kind of holder for offline entry, with an RSA modulus and exponent plus a hint
     * string in place of the PAN.
     */
    class StartOfflinePinEntryParam{
        private int pinKeyId;
        //密码管理是否是DUKPT
        private int keyManagement;
        //获取密码的超时时间
        private int timeout;
        //密码输入是否是可跳过的
        private boolean allowedPinByPass;
        //RSA密钥模
        private byte[] modulus;
        //RSA密钥指数
        private byte[] exponent;

        private String hint;
        private PinPadListener listener;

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

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        /**
         * Returns the stored array itself, so changes made by the caller show up in this holder;
         * setModulus likewise keeps the caller's array.
         */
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

        public boolean isAllowedPinByPass() {
            return allowedPinByPass;
        }

        public void setAllowedPinByPass(boolean allowedPinByPass) {
            this.allowedPinByPass = allowedPinByPass;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public PinPadListener getListener() {
            return listener;
        }

        public void setListener(PinPadListener listener) {
            this.listener = listener;
        }
    }
}
