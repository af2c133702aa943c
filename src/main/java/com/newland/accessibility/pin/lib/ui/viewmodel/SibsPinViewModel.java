/*
 * Gives spoken, vibration and beep feedback for an accessible PIN pad, as a BasePinViewModel
 * subclass. Key presses, timeouts, errors and touch gestures arrive as OnPinListener callbacks,
 * and each one is turned into a prompt, vibration or beep. The shared passwordLength counter is
 * kept in step with digit, backspace and clear events so prompts can name the current position.
 * The isTouched flag changes what a left swipe does once any other touch has been handled.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.accessibility.pin.lib.utils.StringUtils;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;
import com.newland.nsdk.core.api.internal.pinentry.TouchState;

public class SibsPinViewModel extends BasePinViewModel {
    /**
     * Starts false and is set true by handleSwipedEvent; it is never reset here, so it lasts for
     * the life of this view model.
     */
    private boolean isTouched = false;

    @Override
    protected void playGuideText() {
        // The guide prompt has a second wording for when DeviceUtils reports that the soft input
        // must be hidden.
        if (DeviceUtils.isNeedHideSoftInput()){
            playText(R.string.sibs_pin_pad_start_with_keyboard);
        } else {
            playText(R.string.sibs_pin_pad_start);
        }
    }

    @Override
    protected OnPinListener getPinEntryListener() {
        // A new listener object is built on each call; every callback shares passwordLength and
        // isTouched through this view model.
        return new OnPinListener() {
            @Override
            public void onFinish(int statusCode, byte[] pin, byte[] ksn) {
                NLLog.d("online pin success");
                vibrate();
                // Success plays no speech here; the PIN block and KSN go straight to
                // handlePinResult.
                handlePinResult(pin, ksn);
            }

            @Override
            public void onTimeout() {
                NLLog.d("online pin timeout");
                playText(R.string.pin_timeout);
                finish("timeout", null);
            }

            @Override
            public void onKeyPress() {
                NLLog.d("online pin key down");
                vibrate();
                // The count rises by one per key press and the prompt uses its ordinal form, so
                // the third press announces the third digit.
                passwordLength++;
                playText(R.string.sibs_enter_digit, StringUtils.getPinOrdinalNumber(passwordLength));
            }

            @Override
            public void onCancel() {
                NLLog.d("cancel online pin");
                vibrate();
                playText(R.string.transaction_cancelled);
                finish("cancelled", null);
            }

            @Override
            public void onClear() {
                NLLog.d("online pin clear");
                vibrate();
                // Clear empties the whole entry, so the count goes back to zero.
                passwordLength = 0;
                playText(R.string.sibs_deleted_digits_message);
            }

            @Override
            public void onBackspace() {
                NLLog.d("online pin backspace");
                vibrate();
                passwordLength--;
                // A floor of zero keeps the spoken count from going negative when backspace is
                // pressed on an empty entry.
                if (passwordLength < 0) {
                    passwordLength = 0;
                }
                playText(R.string.last_digit_cleared, passwordLength);
            }

            @Override
            public void onError(int code, String message) {
                NLLog.d("online pin error");
                // Speech is stopped instead of announcing the error, and the failure code and
                // message are wrapped in a PinPo for finish.
                stopSpeak();
                FailedReason failedReason = new FailedReason(code, message);
                finish("failed", new PinPo(failedReason));
            }

            @Override
            public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                handleExtendedEvent(extendedEventInfo);
            }
        };
    }

    private void handleExtendedEvent(ExtendedEventInfo extendedEventInfo) {
        // A null event is ignored. Events not listed in the switch are logged and then dropped.
        if (extendedEventInfo != null) {
            ExtendedEvent extendedEvent = extendedEventInfo.getExtendedEvent();
            NLLog.d("extended event: %s", extendedEvent);
            NLLog.d("touch state: %s",extendedEventInfo.getTouchState());
            switch (extendedEvent) {
                case CLICK:
                case SWIPE_UP:
                case SWIPE_DOWN:
                case SWIPE_RIGHT:
                    handleSwipedEvent(extendedEventInfo);
                    break;
                case SWIPE_LEFT:
                    // Until another gesture has reached handleSwipedEvent, a left swipe replays
                    // the start prompt. That prompt is always the non-keyboard variant, whatever
                    // playGuideText would choose.
                    if(!isTouched){
                        playText(R.string.sibs_pin_pad_start);
                    }else{
                        handleSwipedEvent(extendedEventInfo);
                    }
                    break;
                // TOO_SHORT means confirm was pressed before enough digits were entered, and it
                // gets a vibration plus that prompt.
                case TOO_SHORT:
                    vibrate();
                    playText(R.string.sibs_confirm_key_pressed_before_all_pin_entered_message);
                    break;
            }
        }
    }

    /**
     * Marks the pad as touched, then reacts to the key under the finger. Touch states not listed
     * do nothing.
     */
    private void handleSwipedEvent(ExtendedEventInfo extendedEventInfo) {
        isTouched = true;
        TouchState touchState = extendedEventInfo.getTouchState();
        switch (touchState) {
            case TOUCH_ON_DIGIT_KEY:
                vibrate();
                // Over a digit key any speech in progress is stopped and only a beep plays, so the
                // digit itself is never spoken.
                stopPlayText();
                beeper.beep(1000, 300);
                break;
            case TOUCH_ON_ENTER_KEY:
                NLLog.d("touch on enter");
                vibrate();
                playText(R.string.ok_button);
                break;
            case TOUCH_ON_CLEAR_KEY:
                NLLog.d("touch on clear");
                vibrate();
                playText(R.string.correct_button);
                break;
        }
    }
}
