/*
 * Gives spoken and vibrating feedback during PIN entry on an accessible keypad. The listener keeps
 * passwordLength in step with key, clear and backspace events, announces each change and restarts
 * a reminder timer on activity. Swipe events announce the key under the finger. Final results end
 * the model or post a retry, counting offline attempts down in the caller's PinEntryParams instead
 * of reading tries from the status word.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import com.newland.accessibility.pin.NativeBeep;
import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.accessibility.pin.lib.LocalPinManager;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.accessibility.pin.lib.utils.ResourceUtil;
import com.newland.accessibility.pin.lib.utils.StringUtils;
import com.newland.accessibility.pin.lib.utils.TimerHandler;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;
import com.newland.nsdk.core.api.internal.pinentry.TouchState;

public class RnibPinViewModel extends BasePinViewModel {

    /**
     * Reminder run through timerHandler: a no-digits prompt at zero, otherwise the count so far,
     * for example 3 for three digits.
     */
    private final Runnable progressReminder = () -> {
        if (passwordLength == 0) {
            playText(R.string.digit_not_entered);
        } else {
            playText(R.string.pin_continue, passwordLength);
        }
    };
    /**
     * Built with 20000 and the reminder; key presses, backspace and the handled swipe states call
     * resetTimeout, and the finishing paths call stopObservePress.
     */
    private final TimerHandler timerHandler = new TimerHandler(20000, progressReminder);

    private void stopObservePress() {
        timerHandler.stopTimeout();
    }



    /**
     * The guide prompt differs by backend, and timerHandler::resetTimeout goes in as its speak
     * listener. If that same prompt is already speaking, the request is dropped and the listener
     * is not passed on.
     */
    @Override
    protected void playGuideText() {
        if (DeviceUtils.isNeedHideSoftInput()) {
            playText(R.string.pin_pad_start_with_keyboard, timerHandler::resetTimeout);
        } else {
            playText(R.string.pin_pad_start, timerHandler::resetTimeout);
        }
    }

    @Override
    protected OnPinListener getPinEntryListener() {
        return new OnPinListener() {
            @Override
            public void onFinish(int resultCode, byte[] pinBlock, byte[] ksn) {
                NLLog.d("online pin success");
                // Vibrates before the result is judged, whether the PIN turns out accepted or not.
                vibrate();

                handlePinResult( pinBlock, ksn);
            }

            @Override
            public void onTimeout() {
                NLLog.d("online pin timeout");
                playText(R.string.pin_timeout);
                stopObservePress();
                finish("timeout", null);
            }

            @Override
            public void onKeyPress() {
                NLLog.d("online pin key down");
                vibrate();
                // The count is posted before the ordinal prompt; the third press posts 3 and
                // speaks the ordinal for 3.
                passwordLength ++;
                passwordLengthLiveData.postValue(passwordLength);
                timerHandler.resetTimeout();
                playText(R.string.sibs_enter_digit, StringUtils.getPinOrdinalNumber(passwordLength));
            }

            @Override
            public void onCancel() {
                NLLog.d("cancel online pin");
                vibrate();
                playText(R.string.transaction_cancelled);
                stopObservePress();
                finish("cancelled", null);
            }

            @Override
            public void onClear() {
                NLLog.d("online pin clear");
                vibrate();
                // Clear sets the count straight to zero, unlike backspace, which lowers it by one.
                passwordLength = 0;
                playText(R.string.pin_cleared);
                passwordLengthLiveData.postValue(passwordLength);
            }

            @Override
            public void onBackspace() {
                NLLog.d("online pin backspace");
                vibrate();
                passwordLength --;
                // Backspace on an empty entry keeps the count at zero instead of going negative.
                if(passwordLength < 0) passwordLength = 0;
                playText(R.string.last_digit_cleared, passwordLength);
                timerHandler.resetTimeout();
                passwordLengthLiveData.postValue(passwordLength);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                NLLog.d("online pin error");
                FailedReason failedReason = new FailedReason(errorCode, errMsg);
                // The timer is stopped and speech cut off before the failed finish.
                stopObservePress();
                stopSpeak();
                finish("failed", new PinPo(failedReason));
            }

            @Override
            public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                handleExtendedEvent(extendedEventInfo);
            }
        };
    }



    /**
     * A null event is ignored, and of the extended events only the four swipe directions lead to
     * feedback.
     */
    private void handleExtendedEvent(ExtendedEventInfo extendedEventInfo) {
        if (extendedEventInfo != null) {
            ExtendedEvent extendedEvent = extendedEventInfo.getExtendedEvent();
            NLLog.d("extended event: %s", extendedEvent);
            NLLog.d("touch state: %s", extendedEventInfo.getTouchState());
            switch (extendedEvent) {
                case SWIPE_UP:
                case SWIPE_DOWN:
                case SWIPE_LEFT:
                case SWIPE_RIGHT:
                    handleSwipedEvent(extendedEventInfo);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Announces what lies under the finger after a swipe. A digit key gets a tone instead of
     * speech, while cancel, enter, backspace, above-pad and no-key positions each get their own
     * prompt. Each handled state vibrates and restarts the reminder timer; other states do
     * nothing.
     */
    private void handleSwipedEvent(ExtendedEventInfo extendedEventInfo) {
        TouchState touchState = extendedEventInfo.getTouchState();
        switch (touchState) {
            case TOUCH_ON_DIGIT_KEY:
                // Any prompt in progress is stopped before the tone plays.
                stopPlayText();
                vibrate();
                NativeBeep.playTone(1000, 300);
                timerHandler.resetTimeout();
                break;
            case TOUCH_ON_CANCEL_KEY:
                NLLog.d("onSlidCancel");
                vibrate();
                playText(R.string.cancel_button);
                timerHandler.resetTimeout();
                break;
            case TOUCH_ON_ENTER_KEY:
                NLLog.d("onSlidEnter");
                vibrate();
                playText(R.string.enter_button);
                timerHandler.resetTimeout();
                break;
            case TOUCH_ON_BACKSPACE_KEY:
                NLLog.d("onSlidBackSpace");
                vibrate();
                playText(R.string.clear_button);
                timerHandler.resetTimeout();
                break;
            case TOUCH_ABOVE_KEYPAD:
                NLLog.d("onSlidUp");
                vibrate();
                playText(R.string.pin_pad_below);
                timerHandler.resetTimeout();
                break;
            case TOUCH_NONE:
                NLLog.d("invalid button");
                vibrate();
                playText(R.string.invalid_button);
                timerHandler.resetTimeout();
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the base status-word parsing. Online entry finishes as before, while an offline
     * block whose first two bytes are not 0x90 0x00 uses the retry count from the caller's params
     * rather than tries reported in the block.
     */
    @Override
    protected void handlePinResult(byte[] pinBlock, byte[] ksn) {
        int offlinePinTryCount = getInputParam().getPinEntryParams().getOfflineRetryCount();
        if (getInputParam().getPinEntryParams().getPinType() == PinEntryParams.PinType.ONLINE) {
            playText(R.string.transaction_in_progress);
            stopObservePress();
            finishSuccess( new PinPo(pinBlock, ksn));
        } else {
            // any status word other than 0x9000 means the offline PIN was rejected
            if (pinBlock != null && ((pinBlock[0] & 0xff) != 0x90 || (pinBlock[1] & 0xff) !=
                    0x00)) {
                // For example, a count of 3 becomes 2, which is spoken, and a retry is posted. A
                // count of 1 or below ends with out-of-attempts.
                if (offlinePinTryCount > 1) {
                    offlinePinTryCount--;
                    // Written back to the shared params so the next rejected attempt starts from
                    // the lowered count.
                    getInputParam().getPinEntryParams().setOfflineRetryCount(offlinePinTryCount);

                    // Spoken directly, skipping the repeat check and leaving lastSpeakText
                    // unchanged.
                    LocalPinManager.getInstance().speak(ResourceUtil.getString(R.string.offline_incorrect_pin, offlinePinTryCount));
                    retryOfflinePinLiveData.postValue(true);
                } else {
                    playText(R.string.offline_out_of_pin_attempts);
                    stopObservePress();
                    // Running out of attempts still finishes through finishSuccess with the block.
                    finishSuccess(new PinPo(pinBlock, ksn));
                }
            } else {
                playText(R.string.correct_pin_transaction_in_progress);
                stopObservePress();
                finishSuccess(new PinPo(pinBlock, ksn));
            }
        }
    }

}
