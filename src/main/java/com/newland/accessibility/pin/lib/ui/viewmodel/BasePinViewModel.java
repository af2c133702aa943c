/*
 * Runs a PIN entry session on one of two backends and turns its outcome into results, retries and
 * spoken prompts. DeviceUtils.isNeedHideSoftInput picks the backend the same way in every call:
 * pinEntry when true, and otherwise pinEntry2, which also gets keyboard shortcuts and custom
 * actions. A caller first runs initKeyLayoutAndSetActions and watches initResultLiveData, then
 * calls startPinEntry. That call plays the subclass guide text and starts online or offline entry
 * with the subclass listener. A listener can pass the final block to handlePinResult, which either
 * finishes the model or posts to retryOfflinePinLiveData.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.listener.OnSpeakListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.accessibility.pin.lib.LocalPinManager;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.nsdk.beeper.Beeper;
import com.newland.accessibility.pin.lib.nsdk.beeper.IBeeper;
import com.newland.accessibility.pin.lib.nsdk.pinentry.IPinEntry;
import com.newland.accessibility.pin.lib.nsdk.pinentry.NsdkResult;
import com.newland.accessibility.pin.lib.nsdk.pinentry.OfflinePinEntryParams;
import com.newland.accessibility.pin.lib.nsdk.pinentry.OnlinePinEntryParams;
import com.newland.accessibility.pin.lib.nsdk.pinentry.PinEntry;
import com.newland.accessibility.pin.lib.nsdk.pinentry.PinEntry2;
import com.newland.accessibility.pin.lib.ui.base.BaseViewModel;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.entity.PinVo;
import com.newland.accessibility.pin.lib.utils.AccessibilityUtil;
import com.newland.accessibility.pin.lib.utils.BytesUtils;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.accessibility.pin.lib.utils.ResourceUtil;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINCustomizedAction;

import java.util.Map;

public abstract class BasePinViewModel extends BaseViewModel<PinVo, PinPo> {

    /**
     * Receives false when key layout or action setup returns a non-zero code and true when both
     * succeed; every path through initKeyLayoutAndSetActions posts to it.
     */
    final private MutableLiveData<Boolean> initResultLiveData = new MutableLiveData<>();

    protected final MutableLiveData<Integer> passwordLengthLiveData = new MutableLiveData<>();
    /**
     * Count of digits entered in the current attempt, mirrored into passwordLengthLiveData;
     * startOfflinePinEntry resets it to zero so each offline retry starts from an empty count.
     */
    protected int passwordLength = 0;

    /**
     * Posted true when an offline PIN is rejected but entry may be tried again; the model itself
     * does not restart entry on this signal.
     */
    protected final MutableLiveData<Boolean> retryOfflinePinLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getInitResultLiveData() {
        return initResultLiveData;
    }

    IPinEntry pinEntry2 = new PinEntry2();

    IPinEntry pinEntry = new PinEntry();

    protected IBeeper beeper = new Beeper();

    public MutableLiveData<Integer> getPasswordLengthLiveData() {
        return passwordLengthLiveData;
    }

    public MutableLiveData<Boolean> getRetryOfflinePinLiveData() {
        return retryOfflinePinLiveData;
    }

    protected abstract void playGuideText();

    String lastSpeakText;


    /**
     * Registers key coordinates and screen and pad areas with the active backend, and for
     * pinEntry2 also the shortcuts and extended-event actions for protocolType. On a non-zero
     * result code, speech stops, the model finishes as failed with that code and message, and
     * false is posted.
     */
    public void initKeyLayoutAndSetActions(Map<Integer, int[]> buttonCoordinateMap, int[] screenArea, int[] pinPadArea,
                                      int protocolType) {
        NLLog.d("initKeyLayout");

        if (DeviceUtils.isNeedHideSoftInput()) {
            // This backend gets null keyboard parameters and no actions.
            NsdkResult result = pinEntry.initKeyLayout(buttonCoordinateMap, screenArea, pinPadArea, null);
            if (result.getResultCode() != 0) {
                stopSpeak();
                FailedReason failedReason = new FailedReason(result.getResultCode(), result.getResultMsg());
                finish("failed", new PinPo(failedReason));
            }
            initResultLiveData.postValue(result.getResultCode() != 0 ? false : true);
            return;
        }

        // Both the shortcut parameters and the event-to-action map come from protocolType, so
        // layout and actions follow the same protocol.
        KeyboardParameters shortcut = AccessibilityUtil.getKeyboardParameters(protocolType);

        Map<ExtendedEvent, PINCustomizedAction> extendedEventPINCustomizedActionMap = AccessibilityUtil.getEventActionMap(protocolType);
        NsdkResult result = pinEntry2.initKeyLayout(buttonCoordinateMap, screenArea, pinPadArea, shortcut);
        if (result.getResultCode() != 0) {
            stopSpeak();
            FailedReason failedReason = new FailedReason(result.getResultCode(), result.getResultMsg());
            finish("failed", new PinPo(failedReason));
            // Returning here means setActions is never called after a layout failure.
            initResultLiveData.postValue(false);
            return;
        }
        NsdkResult actionsResult = pinEntry2.setActions(extendedEventPINCustomizedActionMap);
        if (actionsResult.getResultCode() != 0) {
            stopSpeak();
            FailedReason failedReason = new FailedReason(actionsResult.getResultCode(), actionsResult.getResultMsg());
            finish("failed", new PinPo(failedReason));
        }

        // Reaching this line means result was zero, so the posted value follows actionsResult
        // alone.
        initResultLiveData.postValue(result.getResultCode() != 0 || actionsResult.getResultCode() != 0 ? false : true);

    }

    /**
     * The guide text is requested before the backend starts; any pin type other than ONLINE,
     * including null, goes to offline entry.
     */
    public void startPinEntry() {
        playGuideText();
        if (getInputParam().getPinEntryParams().getPinType() == PinEntryParams.PinType.ONLINE) {
            startOnlinePinEntry();
        } else {
            startOfflinePinEntry();
        }
    }

    /**
     * Copies the caller's PinEntryParams field by field into the backend params; only the PIN
     * block mode is translated, through AccessibilityUtil.getPinBlockMode.
     */
    public void startOnlinePinEntry() {
        OnlinePinEntryParams onlinePinEntryParams = new OnlinePinEntryParams();
        PinEntryParams pinEntryParams = getInputParam().getPinEntryParams();
        // 密钥编号
        onlinePinEntryParams.setPinKeyId(pinEntryParams.getPinKeyId());
        // 密钥体系
        onlinePinEntryParams.setKeyManagement(pinEntryParams.getKeyManagement());
        // 超时时间
        onlinePinEntryParams.setTimeout(pinEntryParams.getTimeout());
        // 卡号
        onlinePinEntryParams.setPan(pinEntryParams.getPan());
        // 密码长度范围
        onlinePinEntryParams.setPinLengthRange(pinEntryParams.getPinLengthRange());
        // 密码最大长度
        onlinePinEntryParams.setMaxPinLength(pinEntryParams.getMaxPinLength());
        // 密码最小长度
        onlinePinEntryParams.setMinPinLength(pinEntryParams.getMinPinLength());
        // 产生密码块使用的PIN BLOCK模式
        onlinePinEntryParams.setPinBlockMode(AccessibilityUtil.getPinBlockMode(pinEntryParams.getPinBlockMode()));
        // true：启动输密时检测IC卡上电；false：不检测
        onlinePinEntryParams.setCheckIcPresent(pinEntryParams.isCheckIcPresent());

        if (DeviceUtils.isNeedHideSoftInput()) {
            pinEntry.startPinEntry(onlinePinEntryParams, getPinEntryListener());
        } else {
            pinEntry2.startPinEntry(onlinePinEntryParams, getPinEntryListener());
        }

    }

    /**
     * Same copy as online entry, plus the RSA exponent and modulus for the offline PIN. The digit
     * count is reset and posted first, so observers see zero before the first key of this attempt.
     */
    public void startOfflinePinEntry() {
        passwordLength = 0;
        passwordLengthLiveData.postValue(passwordLength);
        OfflinePinEntryParams offlinePinEntryParams = new OfflinePinEntryParams();
        PinEntryParams pinEntryParams = getInputParam().getPinEntryParams();
        // 密钥编号
        offlinePinEntryParams.setPinKeyId(pinEntryParams.getPinKeyId());
        // 密钥体系
        offlinePinEntryParams.setKeyManagement(pinEntryParams.getKeyManagement());
        // 超时时间
        offlinePinEntryParams.setTimeout(pinEntryParams.getTimeout());
        // 卡号
        offlinePinEntryParams.setPan(pinEntryParams.getPan());
        // 密码长度范围
        offlinePinEntryParams.setPinLengthRange(pinEntryParams.getPinLengthRange());
        // 密码最大长度
        offlinePinEntryParams.setMaxPinLength(pinEntryParams.getMaxPinLength());
        // 密码最小长度
        offlinePinEntryParams.setMinPinLength(pinEntryParams.getMinPinLength());
        // 产生密码块使用的PIN BLOCK模式
        offlinePinEntryParams.setPinBlockMode(AccessibilityUtil.getPinBlockMode(pinEntryParams.getPinBlockMode()));
        // 线下密码的rsa公钥指数
        offlinePinEntryParams.setExponent(pinEntryParams.getExponent());
        // 线下密码的rsa公钥模
        offlinePinEntryParams.setModulus(pinEntryParams.getModulus());
        // true：启动输密时检测IC卡上电；false：不检测
        offlinePinEntryParams.setCheckIcPresent(pinEntryParams.isCheckIcPresent());

        if (DeviceUtils.isNeedHideSoftInput()) {
            pinEntry.startOfflinePinEntry(offlinePinEntryParams, getPinEntryListener());
        } else {
            pinEntry2.startOfflinePinEntry(offlinePinEntryParams, getPinEntryListener());
        }

    }

    protected abstract OnPinListener getPinEntryListener();


    /**
     * Speaks the string unless it equals the last spoken text while the TTS module is still
     * speaking, so repeated events don't stack the same prompt. Other text, or the same text after
     * speech ends, is spoken and recorded.
     */
    protected void playText(@StringRes int stringId) {
        String text = ResourceUtil.getString(stringId);
        if (text.equals(lastSpeakText) && LocalPinManager.getInstance().getTtsModule().isSpeaking()) {
            return;
        }
        lastSpeakText = text;
        LocalPinManager.getInstance().speak(text);
    }

    protected void playText(@StringRes int stringId, OnSpeakListener onSpeakListener) {
        String text = ResourceUtil.getString(stringId);
        if (text.equals(lastSpeakText) && LocalPinManager.getInstance().getTtsModule().isSpeaking()) {
            return;
        }
        lastSpeakText = text;
        LocalPinManager.getInstance().speak(text, onSpeakListener);
    }

    /**
     * Formats with arg before the repeat check, so the same id with different arguments, such as
     * digit counts 2 and 3, counts as new text.
     */
    protected void playText(@StringRes int stringId, Object... arg) {
        String text = ResourceUtil.getString(stringId, arg);
        if (text.equals(lastSpeakText) && LocalPinManager.getInstance().getTtsModule().isSpeaking()) {
            return;
        }
        lastSpeakText = text;
        LocalPinManager.getInstance().speak(text);
    }


    protected void stopSpeak() {
        LocalPinManager.getInstance().stopSpeak();
    }

    protected void stopPlayText() {
        LocalPinManager.getInstance().stopSpeak();
    }


    /**
     * Online entry always finishes successfully with the block and KSN. Offline entry reads the
     * block as a card status word: null or 0x9000 succeeds, and 0x63C1 to 0x63CF speak the tries
     * left and post a retry. 0x63C0 finishes after the out-of-attempts prompt, and anything else
     * speaks a verify failure and posts a retry.
     */
    protected void handlePinResult(byte[] pinBlock, byte[] ksn) {
        if (getInputParam().getPinEntryParams().getPinType() == PinEntryParams.PinType.ONLINE) {
            playText(R.string.transaction_in_progress);
            finishSuccess(new PinPo(pinBlock, ksn));

        } else {

            // Two bytes are needed to read a status word; a non-null shorter block fails this and
            // is routed to the failure prompt through the catch below.
            boolean isPinBlockValid = pinBlock != null && pinBlock.length >= 2;
            boolean isCorrectPin = false;
            // A null block is treated as an accepted PIN and finishes with a null block in the
            // result.
            if (pinBlock == null) {
                playText(R.string.correct_pin_transaction_in_progress);
                finishSuccess(new PinPo(null, ksn));
                return;
            }
            // status word 0x9000 means the offline PIN was accepted
            if (isPinBlockValid && (pinBlock[0] & 0xff) == 144 && (pinBlock[1] & 0xff) ==
                    0) {
                isCorrectPin = true;
            }
            if (isCorrectPin) {
                playText(R.string.correct_pin_transaction_in_progress);
                finishSuccess(new PinPo(pinBlock, ksn));
                return;
            }
            int statusWord = 0;
            try {
                if (!isPinBlockValid) {
                    throw new IllegalArgumentException("pinBlock length invalid");
                }
                // The whole block is read as one hex number, so {0x63, 0xC2} gives 0x63C2, which
                // is 25538, and 2 tries are left. A block too long for an int makes parseInt throw
                // and lands in the catch.
                statusWord = Integer.parseInt(BytesUtils.bytesToHexString(pinBlock), 16);
            } catch (Exception e) {
                playText(R.string.pin_verify_fail);
                retryOfflinePinLiveData.postValue(true);
                return;
            }

            // 0x63C1..0x63CF: low nibble is the number of tries left; 0x63C0: no tries left
            if (statusWord > 25536 && statusWord <= 25551) {
                int count = statusWord - 25536;
                // Calls speak directly, so this prompt skips the repeat check and leaves
                // lastSpeakText unchanged.
                LocalPinManager.getInstance().speak(ResourceUtil.getString(R.string.offline_incorrect_pin, count));
                retryOfflinePinLiveData.postValue(true);
            } else if (statusWord == 25536) {
                playText(R.string.offline_out_of_pin_attempts);
                // Running out of attempts still finishes through finishSuccess with the block,
                // leaving the status word to the caller.
                finishSuccess(new PinPo(pinBlock, ksn));
            } else {
                playText(R.string.pin_verify_fail);
                retryOfflinePinLiveData.postValue(true);
            }

        }
    }


    /**
     * Default argument of 500 passed straight to LocalPinManager.vibrate.
     */
    protected void vibrate() {
        vibrate(500);
    }
    protected void vibrate(long milliseconds) {
        LocalPinManager.getInstance().vibrate(milliseconds);
    }
}
