/*
 * Handles PIN entry events for the ADA protocol. The listener from getPinEntryListener turns each
 * keypad event into vibration, spoken feedback and updates of the digit count, and ends entry
 * through finish or finishSuccess from BasePinViewModel. The count is kept in passwordLength and
 * published through passwordLengthLiveData so an observer can follow it. A touch on the switch
 * key, reported as an extended event, cancels the current entry and finishes with the result name
 * "switch". After that, onCancel returns early, so the entry is not also announced and reported as
 * "cancelled".
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.utils.StringUtils;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;
import com.newland.nsdk.core.api.internal.pinentry.TouchState;

public class AdaPinViewModel extends BasePinViewModel {

    /**
     * Set once the switch key ends entry; nothing in this class sets it back to false.
     */
    private boolean switchFlag = false;

    /**
     * Left empty, so the ADA flow speaks no guide text when entry starts.
     */
    @Override
    protected void playGuideText() {

    }

    @Override
    protected OnPinListener getPinEntryListener() {
        // A new listener is made on each call; all of its callbacks share this view model's
        // passwordLength and switchFlag.
        return new OnPinListener() {
            @Override
            public void onFinish(int statusCode, byte[] pin, byte[] ksn) {
                NLLog.d("online pin success");
                vibrate();
                playText(R.string.transaction_in_progress);
                // Success wraps the PIN block and KSN in a PinPo and reports it through
                // finishSuccess rather than finish.
                finishSuccess(new PinPo(pin, ksn));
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
                // The count is published with postValue, which LiveData allows off the main
                // thread, and spoken as an ordinal built by StringUtils.getPinOrdinalNumber from
                // the new count.
                passwordLength++;
                passwordLengthLiveData.postValue(passwordLength);
                playText(R.string.sibs_enter_digit, StringUtils.getPinOrdinalNumber(passwordLength));
            }

            @Override
            public void onCancel() {
                // When the switch key already ended entry, a later cancel must not speak or call
                // finish a second time.
                if (switchFlag) {
                    return;
                }
                NLLog.d("cancel online pin");
                vibrate();
                playText(R.string.transaction_cancelled);
                finish("cancelled", null);
            }

            @Override
            public void onClear() {
                NLLog.d("online pin clear");
                vibrate();
                playText(R.string.pin_cleared);
                passwordLength = 0;
                passwordLengthLiveData.postValue(passwordLength);
            }

            @Override
            public void onBackspace() {
                NLLog.d("online pin backspace");
                vibrate();
                playText(R.string.last_digit_cleared);
                // Clamped so a backspace on an empty entry leaves the count at 0 instead of going
                // to -1.
                passwordLength--;
                if (passwordLength < 0) {
                    passwordLength = 0;
                }
                passwordLengthLiveData.postValue(passwordLength);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                NLLog.d("online pin error");
                FailedReason failedReason = new FailedReason(errorCode, errorMessage);
                // Errors carry their code and message inside the PinPo so the callback can tell
                // why entry failed.
                finish("failed", new PinPo(failedReason));
            }

            @Override
            public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                handleExtendedEvent(extendedEventInfo);
            }
        };
    }

    private void handleExtendedEvent(ExtendedEventInfo extendedEventInfo) {
        // A null event is ignored; no other extended events than TOO_SHORT and CLICK trigger any
        // action.
        if (extendedEventInfo != null) {
            ExtendedEvent extendedEvent = extendedEventInfo.getExtendedEvent();
            NLLog.d("extended event: %s", extendedEvent);
            TouchState touchState = extendedEventInfo.getTouchState();
            NLLog.d("touch state: %s", touchState);

            switch (extendedEvent) {
                case TOO_SHORT:
                    vibrate();
                    // TOO_SHORT means confirm was pressed before the PIN was complete; entry
                    // continues after the spoken message.
                    playText(R.string.sibs_confirm_key_pressed_before_all_pin_entered_message);
                    break;
                case CLICK:
                    if (touchState != null) {
                        // Only a click on the switch key acts; clicks elsewhere, or with no touch
                        // state, are ignored.
                        if (touchState == TouchState.TOUCH_ON_SWITCH_KEY) {
                            // The flag is set before cancelPinEntry so that an onCancel arriving
                            // afterwards already finds it true.
                            switchFlag = true;
                            pinEntry2.cancelPinEntry();
                            finish("switch", null);
                        }
                    }
                    break;
            }
        }
    }
}
