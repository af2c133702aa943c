package acquire.hipay.steps;

import acquire.bizcontract.PasswordDialog;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import java.util.List;

/**
 * First step of the amount stage. It checks, in this order and as asked:
 * <ol>
 *     <li>that at least one acquirer merchant is set up,</li>
 *     <li>that no settlement stopped half-way (the batch must be settled first),</li>
 *     <li>the manager password, asked in a {@link PasswordDialog} (voids and refunds).</li>
 * </ol>
 * A failed check ends the chain with "FL", a closed password dialog with "UC". A wrong password
 * is refused by the dialog, which stays open for another try.
 */
public class PreCheckStep extends BaseStep {
    private final boolean checkMerchant;
    private final boolean checkSettleHalt;
    private final boolean checkPassword;
    /** SHA-256 hash (hex) of the password to ask for */
    private final String password;

    public PreCheckStep(boolean checkMerchant, boolean checkSettleHalt, boolean checkPassword, String password) {
        this.checkMerchant = checkMerchant;
        this.checkSettleHalt = checkSettleHalt;
        this.checkPassword = checkPassword;
        this.password = password;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        if (checkMerchant || checkSettleHalt) {
            List<Merchant> merchants = new MerchantRepository().findAll();
            if (checkMerchant && (merchants == null || merchants.isEmpty())) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_pre_check_no_merchant);
                callback.onResult(false);
                return;
            }
            if (checkSettleHalt && merchants != null
                    && merchants.stream().anyMatch(merchant -> merchant.getSettleStep() != 0)) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_pre_check_settle_first);
                callback.onResult(false);
                return;
            }
        }
        if (!checkPassword) {
            callback.onResult(true);
            return;
        }
        mActivity.runOnUiThread(() -> new PasswordDialog(mActivity,
                mActivity.getString(R.string.core_pre_check_manager_password), password,
                new PasswordDialog.PasswordListener() {
                    @Override
                    public void onCancel() {
                        pubBean.setResultCode(ResultCode.UC);
                        pubBean.setMessage(R.string.core_transaction_result_user_cancel);
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(String passWord) {
                        callback.onResult(true);
                    }
                }).show());
    }
}
