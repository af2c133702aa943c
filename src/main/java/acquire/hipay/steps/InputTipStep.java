/*
 * Asks for a tip and adds it to the transaction total held in the shared pubBean. intercept first
 * checks whether a tip prompt is needed at all, then works out the base amount the tip percents
 * apply to. It passes the amounts to a tip-entry fragment. The fragment's callback either records
 * the tip in the AmountDetail and total, or sets a result code and message and reports false to
 * the chain callback.
 */
package acquire.hipay.steps;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.tip.InputS30TipFragment;
import acquire.hipay.fragment.tip.InputTipFragment;
import acquire.hipay.fragment.tip.TipFragmentArgs;

import android.os.Build;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.List;

public class InputTipStep extends BaseStep {
    private final List<Float> tipPercents;

    public InputTipStep(List<Float> tipPercents) {
        this.tipPercents = tipPercents;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        // The step is skipped with true when tips are turned off or a tip is already recorded.
        // Without the hasTip check, running the step again would add a second tip to a total that
        // already includes one.
        if (!TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TIP_ENABLED) ||
                (pubBean.getAmountDetail() != null && pubBean.getAmountDetail().hasTip())) {
            callback.onResult(true);
            return;
        }
        // An AmountDetail must exist before the fragment opens, because the success callback
        // writes the tip into this same object, captured as final below.
        if (pubBean.getAmountDetail() == null) {
            pubBean.setAmountDetail(new AmountDetail());
        }
        final AmountDetail amountDetail = pubBean.getAmountDetail();
        boolean tipIncludeTax = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TIP_INCLUDE_TAX);
        long baseAmount;
        // Example: total 1100 with tax 100. If the tip includes tax, the base is 1100. Otherwise
        // it is 1100 - 100 = 1000, and with no tax recorded it stays 1100.
        if (tipIncludeTax) {
            baseAmount = pubBean.getTotal();
        } else {
            if (amountDetail.hasTax()) {
                baseAmount = pubBean.getTotal() - amountDetail.getTax();
            } else {
                baseAmount = pubBean.getTotal();
            }
        }
        TipFragmentArgs tipFragmentArgs = new TipFragmentArgs();
        tipFragmentArgs.setCurrency(CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode()));
        tipFragmentArgs.setTotalAmount(pubBean.getTotal());
        tipFragmentArgs.setBaseAmount(baseAmount);
        tipFragmentArgs.setBaseIncludeTax(tipIncludeTax);
        tipFragmentArgs.setTipPercents(tipPercents);

        FragmentCallback<Long> fragmentCallback = new FragmentCallback<Long>() {
            @Override
            public void onSuccess(Long tipAmount) {
                amountDetail.setTip(tipAmount);
                // The total grows by the tip, e.g. 1000 + 150 = 1150, so later steps see the
                // tipped amount.
                pubBean.setTotal(pubBean.getTotal() + tipAmount);
                callback.onResult(true);
            }

            @Override
            public void onFail(int errorType, String msg) {
                // A user cancel maps to UC; any other error type maps to FL.
                switch (errorType) {
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        break;
                    case -1:
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                }
                pubBean.setMessage(msg);
                callback.onResult(false);
            }
        };
        // A device whose Build.MODEL is exactly "S30" gets its own tip fragment; every other model
        // uses the default one.
        if ("S30".equals(Build.MODEL)) {
            mActivity.mSupportDelegate.switchContent(InputS30TipFragment.newInstance(tipFragmentArgs, fragmentCallback));
        } else {
            mActivity.mSupportDelegate.switchContent(InputTipFragment.newInstance(tipFragmentArgs, fragmentCallback));
        }
    }
}
