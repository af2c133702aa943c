/*
 * Chooses which merchants the settlement will cover and stores them as JSON in pubBean. If any
 * stored merchant has a settle step other than 0, those merchants are stored and a dialog asks
 * whether to continue; cancelling gives UC and false. Otherwise, settle-all stores every merchant,
 * and an existing selection is kept. If neither applies, a selection screen lets the user pick the
 * merchants.
 */
package acquire.hipay.trans.settle;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.settle.HiPaySettleFragment;
import acquire.hipay.steps.BaseStep;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import com.google.gson.Gson;
import com.newland.channel.base.callback.settle.SettleUiBeforeOnlineListener;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.List;
import java.util.stream.Collectors;

public class HiPaySettlePreCheckStep extends BaseStep{
    private final SettleUiBeforeOnlineListener settleUiBeforeOnlineListener;

    public HiPaySettlePreCheckStep(SettleUiBeforeOnlineListener settleUiBeforeOnlineListener) {
        this.settleUiBeforeOnlineListener = settleUiBeforeOnlineListener;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        Gson gson = new Gson();
        List<Merchant> merchants = new MerchantRepository().findAll();
        // Step 0 is the value a merchant is reset to when a finished batch is rolled over, so any
        // other value marks a settlement left partway.
        List<Merchant> haltMerchants = merchants.stream().filter(merchant -> merchant.getSettleStep() != 0).collect(Collectors.toList());
        if(!haltMerchants.isEmpty()){  //判断是否有未结算成功的商户
            String selectedMerchant = gson.toJson(haltMerchants);
            pubBean.setSettleMerchantJson(selectedMerchant); //结算商户信息存入 bean
            // The dialog is built and shown on the UI thread, and nothing is reported to the
            // callback until one of its buttons is pressed.
            mActivity.runOnUiThread(() -> new MessageDialog.Builder(mActivity)
                    .setMessage(R.string.core_settle_continue_last_halt)
                    .setCancelButton(dialog -> {
                        pubBean.setResultCode(ResultCode.UC);
                        pubBean.setMessage(R.string.core_action_cancel);
                        callback.onResult(false);
                    }).setConfirmButton(dialog -> {
                        callback.onResult(true);
            }).show());
        }else{
            // Settle-all serializes the full merchant list, all of which are at step 0 in this
            // branch, and skips the selection screen.
            if(pubBean.isSettleAll()){
                pubBean.setSettleMerchantJson(gson.toJson(merchants));
                callback.onResult(true);
                return;
            }
            // A selection already in pubBean is kept, and the screen is not shown.
            if(pubBean.getSettleMerchantJson() != null){
                callback.onResult(true);
                return;
            }
            mActivity.mSupportDelegate.switchContent(HiPaySettleFragment.newInstance(
                    new FragmentCallback<List<Merchant>>() {
                        @Override
                        public void onSuccess(List<Merchant> selectedMerchant) {
                            pubBean.setSettleMerchantJson(gson.toJson(selectedMerchant));
                            callback.onResult(true);
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            // Only CANCEL maps to UC; any other error code maps to FL.
                            switch (errorCode) {
                                case FragmentCallback.CANCEL:
                                    pubBean.setResultCode(ResultCode.UC);
                                    break;
                                default:
                                    pubBean.setResultCode(ResultCode.FL);
                                    break;
                            }
                            pubBean.setMessage(message);
                            callback.onResult(false);
                        }
                    }));


        }
    }

    private boolean existRecord (List<Merchant> merchants){
    return false;
    }
}
