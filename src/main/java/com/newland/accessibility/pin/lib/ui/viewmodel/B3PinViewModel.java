/*
 * Drives PIN entry for the B3 protocols, mapping keypad and swipe events to vibration, tones and
 * spoken messages and finishing through BasePinViewModel. startPinEntry starts the base entry and
 * then a countdown that announces once when 30 seconds remain. finish and finishSuccess are
 * overridden to cancel that countdown before delegating, so the announcement cannot play once a
 * result goes out through either method. The spoken guide depends on whether DeviceUtils reports
 * that the soft input must be hidden and, if not, on whether the protocol is B3 blind. Swipes are
 * resolved by the key under the finger: digit keys give only vibration and a tone, while cancel
 * and enter are named aloud.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import android.os.CountDownTimer;

import com.newland.accessibility.pin.NativeBeep;
import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;
import com.newland.nsdk.core.api.internal.pinentry.TouchState;

public class B3PinViewModel extends BasePinViewModel {

    /**
     * Holds the running countdown, or null when none was started or it has been stopped.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void startPinEntry() {
        super.startPinEntry();
        // The countdown starts only after the base entry has started, and is not started at all
        // for a timeout of zero or less.
        startCountDownTimer();
    }

    @Override
    protected void playGuideText() {
        // The keyboard prompt takes priority; otherwise only B3 blind hears a guide, and any other
        // protocol type hears nothing.
        if (DeviceUtils.isNeedHideSoftInput()) {
            playText(R.string.sibs_pin_pad_start_with_keyboard);
        } else if (getInputParam().getProtocolType() == AccessibilityPinConfig.ProtocolType.B3_BLIND) {
            playText(R.string.b3_pin_pad_start);
        }
    }

    @Override
    protected OnPinListener getPinEntryListener() {
        return new OnPinListener() {
            @Override
            public void onFinish(int statusCode, byte[] pin, byte[] ksn) {
                NLLog.d("online pin success");
                vibrate();
                // The result is passed to handlePinResult instead of being finished here, so how a
                // B3 PIN is reported is decided there.
                handlePinResult(pin, ksn);
            }

            @Override
            public void onTimeout() {
                NLLog.d("online pin timeout");
                playText(R.string.pin_timeout);
                // Timeout gets a longer 1000 vibration than the plain vibrate() used for key
                // presses.
                vibrate(1000L);
                finish("timeout", null);
            }

            @Override
            public void onKeyPress() {
                NLLog.d("online pin key down");
                vibrate();
                passwordLength++;
                // Speaks the new count as a plain number, e.g. after three digits the message is
                // filled with 3.
                playText(R.string.b3_enter_digit, passwordLength);
            }

            @Override
            public void onCancel() {
                NLLog.d("cancel online pin");
                vibrate();
                playText(R.string.b3_cancel_transaction);
                finish("cancelled", null);
            }

            @Override
            public void onClear() {
                NLLog.d("online pin clear");
                vibrate();
                playText(R.string.pin_cleared);
                passwordLength = 0;
            }

            @Override
            public void onBackspace() {
                NLLog.d("online pin backspace");
                vibrate();
                // Clamped at zero, then the remaining count is spoken; with 2 digits entered, a
                // backspace announces 1, and with 0 entered it announces 0.
                passwordLength--;
                if (passwordLength < 0) {
                    passwordLength = 0;
                }
                playText(R.string.b3_last_digit_cleared, passwordLength);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                NLLog.d("online pin error");
                FailedReason failedReason = new FailedReason(errorCode, errorMessage);
                // finish runs first, stopping the countdown, and any speech still playing is
                // stopped afterwards.
                finish("failed", new PinPo(failedReason));
                stopSpeak();
            }

            @Override
            public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                handleExtendedEvent(extendedEventInfo);
            }
        };
    }

    private void handleExtendedEvent(ExtendedEventInfo extendedEventInfo) {
        if (extendedEventInfo != null) {
            ExtendedEvent extendedEvent = extendedEventInfo.getExtendedEvent();
            NLLog.d("extended event: %s", extendedEvent);
            // TOO_SHORT and the four swipe directions are handled; any other extended event is
            // ignored.
            switch (extendedEvent) {
                case TOO_SHORT:
                    vibrate(1000L);
                    playText(R.string.b3_confirm_key_pressed_before_all_pin_entered_message);
                    break;
                case SWIPE_RIGHT:
                case SWIPE_DOWN:
                case SWIPE_LEFT:
                case SWIPE_UP:
                    handleSwipedEvent(extendedEventInfo);
                    break;
            }
        }
    }

    /**
     * All four swipe directions share this handling; only the key under the touch decides the
     * feedback.
     */
    private void handleSwipedEvent(ExtendedEventInfo extendedEventInfo) {
        TouchState state = extendedEventInfo.getTouchState();
        switch (state) {
            case TOUCH_ON_DIGIT_KEY:
                // Any speech in progress is stopped, and no digit is spoken for a swipe over a
                // digit key.
                stopPlayText();
                vibrate(350L);
                NativeBeep.playTone(395, 350);
                break;
            case TOUCH_ON_CANCEL_KEY:
                NLLog.d("onSlidCancel");
                vibrate(350L);
                playText(R.string.b3_cancel_button);
                break;
            case TOUCH_ON_ENTER_KEY:
                NLLog.d("onSlidEnter");
                vibrate(350L);
                playText(R.string.b3_validation_button);
                break;
            default:
                break;
        }
    }


    /**
     * The timer runs for timeout seconds with one tick per second; e.g. a timeout of 60 gives
     * 60000 ms, and the first tick at or below 30000 ms left speaks the 30-second message.
     */
    public void startCountDownTimer() {
        int timeout = getInputParam().getPinEntryParams().getTimeout();
        if (timeout > 0) {
            countDownTimer = new CountDownTimer(timeout * 1000L, 1000L) {
                // Ensures the remaining-time message is spoken only once, even though every later
                // tick is also at or below 30000 ms.
                private boolean remainingTimeSpoken;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Requiring timeout above 30 means a timeout of 30 or less never triggers the
                    // announcement.
                    if (!remainingTimeSpoken && timeout > 30 && millisUntilFinished <= 30000) {
                        remainingTimeSpoken = true;
                        playText(R.string.b3_remaining_time, 30);
                    }
                }

                // Left empty, so the timer running out ends nothing here; only the announcement
                // comes from this timer.
                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }

    }

    /**
     * Safe to call repeatedly; the field is cleared after cancel, so a second call does nothing.
     */
    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stops the countdown before reporting, so the remaining-time message cannot start after
     * success.
     */
    @Override
    public void finishSuccess(PinPo data) {
        stopCountDownTimer();
        super.finishSuccess(data);
    }

    /**
     * Same as finishSuccess: every finish path through this class cancels the countdown first.
     */
    @Override
    public void finish(String resultName, PinPo data) {
        stopCountDownTimer();
        super.finish(resultName, data);
    }
}
