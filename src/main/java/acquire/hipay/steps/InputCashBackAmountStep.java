/*
 * Collects a purchase and cashback split, unless pubBean's amount detail already records cashback.
 * The cashback screen starts from the current total and currency symbol and returns two amounts,
 * purchase first and cashback second. Their sum becomes the new total, and the cashback is
 * recorded in the amount detail, which is created if missing. A cancel maps to UC and other
 * failures to FL.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.cashback.CashbackAmountFragment;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

public class InputCashBackAmountStep extends BaseStep {
    @Override
    public void intercept(Interceptor.Callback callback) {
        if (pubBean.getAmountDetail() != null && pubBean.getAmountDetail().hasCashback()) {
            callback.onResult(true);
        } else {
            String currency = CurrencyUtils.getCurrencySymbol(pubBean.getCurrencyCode());
            mActivity.mSupportDelegate.switchContent(CashbackAmountFragment.newInstance(currency, pubBean.getTotal(), new FragmentCallback<Long[]>() {
                @Override
                public void onSuccess(Long[] amount) {
                    // For example a purchase of 5000 and cashback of 1000 gives a total of 6000.
                    pubBean.setTotal(amount[0] + amount[1]);
                    AmountDetail amountDetail = pubBean.getAmountDetail();
                    if (amountDetail == null) {
                        // The amount detail is created on first use so the cashback can be stored;
                        // its subtotal starts at the purchase amount.
                        amountDetail = new AmountDetail();
                        amountDetail.setSubtotal(amount[0]);
                        pubBean.setAmountDetail(amountDetail);
                    }
                    amountDetail.setCashback(amount[1]);
                    // With a new detail the subtotal goes from 5000 to 5000 + 1000 = 6000; an
                    // existing detail keeps its subtotal and adds the cashback to it.
                    amountDetail.setSubtotal(amountDetail.getSubtotal() + amount[1]);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // Cancel becomes UC and any other error FL, and the fragment's error message
                    // is kept for later steps.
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
