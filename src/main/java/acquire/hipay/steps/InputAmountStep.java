/*
 * Makes sure the transaction has a total amount before the chain goes on. If pubBean already holds
 * a positive total it passes straight through. Otherwise it opens the amount screen with the
 * currency symbol, stores the entered amount, and maps a cancel to UC and other failures to FL. In
 * refund mode the screen is marked as a reversal and capped by a configured maximum refund amount.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.amount.AmountFragmentArgs;
import acquire.processor.hipay.constant.HiPayProcessorConst;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

public class InputAmountStep extends BaseStep {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false.
     */
    private boolean isRefund;


    public InputAmountStep() {
    }

    public InputAmountStep(boolean isRefund) {
        this.isRefund = isRefund;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        //金额已输入，直接返回
        if (pubBean.getTotal() > 0) {
            // A total of zero or less counts as not entered and opens the amount screen.
            callback.onResult(true);
        } else {
            AmountFragmentArgs args = new AmountFragmentArgs();
            args.setCurrency(CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode()));
            args.setReversal(isRefund);
            if (isRefund) {
                // Falls back to 1000000 when the terminal has no stored maximum refund amount;
                // non-refund entry gets no limit here.
                args.setAmountLimit(TerminalRepository.getLong(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_MAX_REFUND_AMOUNT, 1000000L));
            }
            mActivity.mSupportDelegate.switchContent(AmountFragment.newInstance(args, new FragmentCallback<Long>() {
                @Override
                public void onSuccess(Long amount) {
                    // The entered amount replaces the total as returned by the fragment.
                    pubBean.setTotal(amount);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    switch (errorType) {
                        case FragmentCallback.CANCEL:
                            pubBean.setResultCode(ResultCode.UC);
                            break;
                        default:
                            pubBean.setResultCode(ResultCode.FL);
                            break;
                    }

                    pubBean.setMessage(errorMsg);
                    callback.onResult(false);
                }
            }));
        }
    }
}
