/*
 * Adapts the NSDK "PIN_ENTRY" module to IPinEntry. It maps the app's integer key codes to
 * PINPadButton coordinates for the keypad layout. It builds a DES SymmetricKey or an RSAKey, plus
 * PINEntryParameters, from the parameter beans. It then starts online or offline entry with an
 * anonymous PINEntryListener that forwards each callback to the caller's OnPinListener. An
 * NSDKException thrown by a start call reaches that same listener through onError, so callers
 * handle a single error path.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.accessibility.pin.lib.nsdk.NSDKManager;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINCustomizedAction;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;
import com.newland.nsdk.core.api.internal.pinentry.RSAKey;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public class PinEntry implements IPinEntry {

    /**
     * Set only in the constructor, and every method calls through it.
     */
    PINEntry targetPinEntry;

    public PinEntry() {
        //从nsdkManager中获取PinEntry模块
        targetPinEntry = (PINEntry) NSDKManager.getInstance().getModuleManager().getModule("PIN_ENTRY");
    }

    @Override
    public NsdkResult initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] backBtnArea, int[] titleBarArea, KeyboardParameters parameters) {
        // When DeviceUtils says the soft input should be hidden, the layout step is skipped and
        // success (code 0) is reported without calling the NSDK.
        if (DeviceUtils.isNeedHideSoftInput()) {//判断是否需要隐藏虚拟键盘
            return new NsdkResult(0);
        }

        // A null map yields code -1 and makes no NSDK call.
        if (buttonCoordinateMap == null) {
            return new NsdkResult(-1);
        }
        //将item的键值转成Map存储起来
        Map<PINPadButton, int[]> pinPadButtonMap = getPinPadButtonMap(buttonCoordinateMap);
        // The converted map may be empty when no key code matched, and it is still sent to the
        // NSDK.
        try {
            //设置密码输入界面动态布局
            targetPinEntry.initKeyLayout(pinPadButtonMap, false);
        } catch (NSDKException e) {
            // The NSDK error code and message are returned rather than thrown.
            return new NsdkResult(e.getCode(), e.getMessage());
        }

        return new NsdkResult(0);
    }
    /**
     * Builds an EnumMap so each PINPadButton appears at most once; the source keys are distinct
     * and each case names a different button, so no coordinates get overwritten.
     */
    private Map<PINPadButton, int[]> getPinPadButtonMap(Map<Integer, int[]> buttonCoordinateMap) {
//转PINpad类型的Map
        Map<PINPadButton, int[]> pinPadButtonMap = new EnumMap<>(PINPadButton.class);
        Set<Map.Entry<Integer, int[]>> set = buttonCoordinateMap.entrySet();//获取键值对元素
        for (Map.Entry<Integer, int[]> entry : set) {
            // This unboxes the Integer key, so a null key in the input map would throw here.
            switch (entry.getKey()) {
                case 0x0D:
                    pinPadButtonMap.put(PINPadButton.ENTER, entry.getValue());
                    break;
                case 0x18:
                    pinPadButtonMap.put(PINPadButton.CANCEL, entry.getValue());
                    break;
                case 0x08:
                    pinPadButtonMap.put(PINPadButton.BACKSPACE, entry.getValue());
                    break;
                // 0x00 maps to CLEAR. For example, an entry (0x35, coords) becomes (NUMBER_5,
                // coords), while any code outside the listed cases is skipped.
                case 0x00:
                    pinPadButtonMap.put(PINPadButton.CLEAR, entry.getValue());
                    break;
                // 0x30 to 0x39 map in order to NUMBER_0 through NUMBER_9.
                case 0x30:
                    pinPadButtonMap.put(PINPadButton.NUMBER_0, entry.getValue());
                    break;
                case 0x31:
                    pinPadButtonMap.put(PINPadButton.NUMBER_1, entry.getValue());
                    break;
                case 0x32:
                    pinPadButtonMap.put(PINPadButton.NUMBER_2, entry.getValue());
                    break;
                case 0x33:
                    pinPadButtonMap.put(PINPadButton.NUMBER_3, entry.getValue());
                    break;
                case 0x34:
                    pinPadButtonMap.put(PINPadButton.NUMBER_4, entry.getValue());
                    break;
                case 0x35:
                    pinPadButtonMap.put(PINPadButton.NUMBER_5, entry.getValue());
                    break;
                case 0x36:
                    pinPadButtonMap.put(PINPadButton.NUMBER_6, entry.getValue());
                    break;
                case 0x37:
                    pinPadButtonMap.put(PINPadButton.NUMBER_7, entry.getValue());
                    break;
                case 0x38:
                    pinPadButtonMap.put(PINPadButton.NUMBER_8, entry.getValue());
                    break;
                case 0x39:
                    pinPadButtonMap.put(PINPadButton.NUMBER_9, entry.getValue());
                    break;
            }
        }
        return pinPadButtonMap;
    }

    @Override
    public NsdkResult setActions(Map<ExtendedEvent, PINCustomizedAction> actionMap) {
        return null;
    }

    @Override
    public void startPinEntry(OnlinePinEntryParams param, OnPinListener listener) {
        // The param fields are read before the listener check, so param must not be null even when
        // the listener is.
        int pinKeyId = param.getPinKeyId();//密码主密钥索引
        int keyManagement = param.getKeyManagement();//密码管理是否是DUKPT
        int timeout = param.getTimeout();//获取密码的超时时间
        String pan = param.getPan();//PAN值
        // Without a listener there is nowhere to report results, so the request is logged and
        // dropped before anything reaches the NSDK.
        if (listener == null) {
            NLLog.e(ERROR_NO_LISTENER);
            return;
        }

        SymmetricKey desKey = new SymmetricKey();//对称密钥
        // Only an exact match with PinEntryParams.KeyManagement.DUKPT selects DUKPT usage; every
        // other value selects PIN usage.
        boolean dukptFlag = (keyManagement == PinEntryParams.KeyManagement.DUKPT);

        // The cast keeps the low 8 bits, so an index of 256 becomes 0 and 200 becomes -56.
        desKey.setKeyID((byte) pinKeyId);
        desKey.setKeyType(KeyType.DES);

        if (dukptFlag) {
            desKey.setKeyUsage(KeyUsage.DUKPT);
        } else {
            desKey.setKeyUsage(KeyUsage.PIN);
        }

        // Block mode, length limits, length range and the IC-card check are copied unchanged, with
        // no consistency check before the NSDK call.
        PINEntryParameters pinEntryParameters = new PINEntryParameters();//PIN密钥加密参数
        pinEntryParameters.setPINBlockMode(param.getPinBlockMode());//PIN BLOCK加密模式
        pinEntryParameters.setMinPINLen(param.getMinPinLength());//最小输入密码长度
        pinEntryParameters.setMaxPINLen(param.getMaxPinLength());//最大输入密码长度
        pinEntryParameters.setPINLengthRange(param.getPinLengthRange());//PIN密码输入范围10进制数
        pinEntryParameters.setCheckIcPresent(param.isCheckIcPresent());

        //开始密码键盘的联机输入
        try {
            // The PAN and timeout go straight to the NSDK. The anonymous listener keeps the
            // caller's listener and forwards each event, with its arguments, to the method of the
            // same name.
            targetPinEntry.startOnlinePINEntry(desKey, pan, timeout, pinEntryParameters, new PINEntryListener() {
                @Override
                public void onFinish(int result, byte[] pinBlock, byte[] ksn) {
                    // result, pinBlock and ksn are handed on exactly as received.
                    listener.onFinish(result, pinBlock, ksn);
                }

                @Override
                public void onTimeout() {
                    listener.onTimeout();
                }

                @Override
                public void onKeyPress() {
                    listener.onKeyPress();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onClear() {
                    listener.onClear();
                }

                @Override
                public void onBackspace() {
                    listener.onBackspace();
                }

                @Override
                public void onError(int error, String errorMsg) {
                    listener.onError(error, errorMsg);
                }
            });
        } catch (NSDKException e) {
            // A start that fails at once is reported like a later asynchronous error, using the
            // exception's code and message.
            listener.onError(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void startOfflinePinEntry(OfflinePinEntryParams param, OnPinListener listener) {
        // As in the online path, param is dereferenced before the listener check.
        int timeout = param.getTimeout();//获取密码的超时时间
        if (listener == null) {
            NLLog.e(ERROR_NO_LISTENER);
            return;
        }
        // Offline entry uses the RSA modulus and exponent from the bean instead of a key index,
        // and no PAN is passed to the NSDK.
        RSAKey rsaKey = new RSAKey();//设置脱机密码需要的密钥参数
        rsaKey.setModulus(param.getModulus());//设置密钥模
        rsaKey.setExponent(param.getExponent());//设置密钥指数
        //初始化PIN密钥加密参数
        PINEntryParameters pinEntryParameters = new PINEntryParameters();
        pinEntryParameters.setPINBlockMode(param.getPinBlockMode());//设置PIN加密模式
        pinEntryParameters.setMinPINLen(param.getMinPinLength());//设置PIN输入最小长度
        pinEntryParameters.setMaxPINLen(param.getMaxPinLength());//设置PIN输入最大长度
        pinEntryParameters.setPINLengthRange(param.getPinLengthRange());//设置PIN可输入长度
        pinEntryParameters.setCheckIcPresent(param.isCheckIcPresent());//是否检查IC卡

        try {
            //使用RSA密钥为PIN加密，并开始脱机PIN输入
            targetPinEntry.startOfflinePINEntry(rsaKey, timeout, pinEntryParameters, new PINEntryListener() {
                @Override
                public void onFinish(int result, byte[] pinBlock, byte[] ksn) {
                    // This is the same one-to-one forwarding as in the online listener.
                    listener.onFinish(result, pinBlock, ksn);
                }

                @Override
                public void onTimeout() {
                    listener.onTimeout();
                }

                @Override
                public void onKeyPress() {
                    listener.onKeyPress();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onClear() {
                    listener.onClear();
                }

                @Override
                public void onBackspace() {
                    listener.onBackspace();
                }

                @Override
                public void onError(int error, String errorMsg) {
                    listener.onError(error, errorMsg);
                }
            });
        } catch (NSDKException e) {
            // Start failures go to onError, just as in the online path.
            listener.onError(e.getCode(), e.getMessage());
        }
    }



    @Override
    public void cancelPinEntry() {
        try {
            // Failures are only logged, so a caller cannot tell whether cancellation reached the
            // module.
            targetPinEntry.cancelPINEntry();//取消PIN输入
        } catch (NSDKException e) {
            NLLog.e(e.getMessage());
        }
    }
}
