/*
 * Starts card reading for a CardReadingRequest and reports the outcome to a CardProcessingListener
 * while moving the interceptor chain on. intercept branches on the request's supported-interface
 * value: zero aborts, 8 hands off to manual entry, and anything else shows a card fragment
 * configured from terminal settings. In that last case the chain callback is not answered inside
 * intercept itself but later, from the fragment callback's onFail or onManual.
 */
package acquire.hipay.steps;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.card.CardFragment;
import acquire.hipay.fragment.card.CardFragmentArgs;
import acquire.hipay.fragment.card.CardFragmentCallback;
import acquire.hipay.fragment.card.X800CardFragment;

import android.os.Build;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.channel.base.bean.CardReadBean;
import com.newland.channel.base.bean.CardReadingRequest;
import com.newland.channel.base.callback.CardProcessingListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class HiPayCardReadStep extends BaseStep {

    /**
     * Supplies the supported-interface value that selects the branch taken in intercept.
     */
    private final CardReadingRequest cardReadingRequest;
    /**
     * Told of failures, manual hand-off and card-read messages; wherever the chain callback is
     * also called, this listener is notified first.
     */
    private final CardProcessingListener cardProcessingListener;

    public HiPayCardReadStep(CardReadingRequest cardReadingRequest, CardProcessingListener cardProcessingListener) {
        this.cardReadingRequest = cardReadingRequest;
        this.cardProcessingListener = cardProcessingListener;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        int supportEntry = cardReadingRequest.getSupportInterface();
        // Zero means no interface is supported: the toast and the pubBean message reuse one
        // string, one fragment is popped, and the listener gets a user-cancel code rather than a
        // plain failure.
        if (supportEntry == 0) {
            ToastUtils.showToast(mActivity.getString(R.string.core_card_un_support_any_mode));
            mActivity.mSupportDelegate.popBackFragment(1);
            pubBean.setMessage(mActivity.getString(R.string.core_card_un_support_any_mode));
            cardProcessingListener.onFailed(HiCoreResultCode.RESULT_USER_CANCELED, pubBean.getMessage());
            callback.onResult(false);
            return;
        } else if (supportEntry == 8){
            // Only the entry mode is recorded before control passes to goToManual; the chain
            // then continues as a success.
            pubBean.setEntryMode(8);
            cardProcessingListener.goToManual();
            callback.onResult(true);
            return;
        } else {
            LoggerUtils.d("supportEntry: " + supportEntry);
            CardFragmentArgs cardArgs = new CardFragmentArgs(supportEntry, pubBean, cardProcessingListener);
            // Each flag here is read from terminal parameters at the moment intercept runs, so a
            // changed setting takes effect on the next card read.
            cardArgs.setAnimation(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CARD_READING_ANIMATION));
            cardArgs.setCardConfirmSkip(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CARD_CONFIRM_SKIP));
            cardArgs.setAccessibilityType(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_ACCESSIBILITY_TYPE));
            cardArgs.setSupportAccessibility(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_ACCESSIBILITY_MODE_ENABLED));
            cardArgs.setExtPinPad(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD));

            CardFragmentCallback cardFragmentCallback = new CardFragmentCallback() {

                // A success yields no chain result here; this step resolves the callback only
                // through onFail or onManual.
                @Override
                public void onSuccess(Void aVoid) {
                    // do nothing
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // On failure, speech is stopped only when pubBean does not ask for it to go
                    // on.
                    if (!pubBean.isNeedSpeak()) {
                        AccessibilityPinManager.getInstance().stopSpeak();
                    }
                    pubBean.setResultCode(errorType == FragmentCallback.CANCEL ? ResultCode.UC : ResultCode.FL);
                    // The fragment's errorMsg is not forwarded; the listener gets whatever message
                    // pubBean already holds. CANCEL maps to UC and a user-cancel code, every other
                    // error type to FL and a failure code.
                    cardProcessingListener.onFailed(errorType == FragmentCallback.CANCEL ? HiCoreResultCode.RESULT_USER_CANCELED : HiCoreResultCode.RESULT_FAILED, pubBean.getMessage());
                    callback.onResult(false);
                }

                @Override
                public void onManual(int entry) {
                    // Unlike onFail, speech is always stopped here, and the entry mode comes from
                    // the fragment rather than a fixed value.
                    AccessibilityPinManager.getInstance().stopSpeak();
                    pubBean.setEntryMode(entry);
                    cardProcessingListener.goToManual();
                    callback.onResult(true);
                }

                @Override
                public void receiveCardReadMsg(CardReadBean receivedCardReadBean) {
                    cardProcessingListener.receiveCardReadMsg(receivedCardReadBean);
                }
            };
            // Build.MODEL must equal X800 exactly, case included, to get the device-specific
            // fragment; both fragments receive the same arguments and callback.
            if ("X800".equals(Build.MODEL)) {
                mActivity.mSupportDelegate.switchContent(X800CardFragment.newInstance(cardArgs, cardFragmentCallback));
            } else {
                mActivity.mSupportDelegate.switchContent(CardFragment.newInstance(cardArgs, cardFragmentCallback));
            }
        }
    }
}
