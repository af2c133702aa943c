/*
 * Shows the outcome of a finished transaction, then lets the chain go on. It fills in a default
 * success or failure message. It skips all display when the configured result timeout is not
 * positive, speaks the outcome for accessibility-PIN sessions, and skips the screen for
 * user-cancelled transactions. Otherwise it builds the result arguments, with the message and
 * amount chosen by transaction type and outcome, and opens a result fragment picked by device
 * model. That fragment's callback continues the chain and passes receipt rendering to the confirm
 * listener.
 */
package acquire.hipay.steps;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.fragment.result.N560kResultFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.fragment.result.ResultFragmentArgs;
import acquire.hipay.fragment.result.ResultFragmentCallback;
import acquire.hipay.fragment.result.S30ResultFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class HiPayShowResultStep extends BaseStep {

    private final boolean success;
    private final TransactionInfo transactionInfo;
    /**
     * Source of the receipt bitmap whenever the result fragment asks for one.
     */
    private final com.newland.channel.base.callback.ResultConfirmListener confirmListener;

    public HiPayShowResultStep(boolean success, TransactionInfo transactionInfo, ResultConfirmListener confirmListener) {
        this.success = success;
        this.transactionInfo = transactionInfo;
        this.confirmListener = confirmListener;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        //交易已完成，检查配置项
        Context context = AppContextProvider.getAppContext();
        // The default text is set only when no message exists; it is later used for Settle and for
        // failure messages.
        if (transactionInfo.getAdditionMessage() == null) {
            transactionInfo.setAdditionMessage(context.getString(success ? R.string.core_transaction_result_success : R.string.core_transaction_result_fail));
        }

        // The parameter is in seconds; for example 30 gives 30000 ms, and the 1000L factor makes
        // the product a long.
        long timeout = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_RESULT_TIMEOUT) * 1000L;
        // A zero or negative timeout skips both the spoken result and the result screen, and the
        // chain continues.
        if (timeout <= 0) {
            callback.onResult(true);
            return;
        }

        // 屏显语音播报结果
        if (pubBean.isAccessPin()) {
            if (success) {
                AccessibilityPinManager.getInstance().speak(mActivity.getString(R.string.core_blind_keyboard_trans_success));
            } else if (transactionInfo.getAdditionCode() == null || HiCoreResultCode.RESULT_USER_CANCELED != transactionInfo.getAdditionCode()) {
                AccessibilityPinManager.getInstance().speak(mActivity.getString(R.string.core_blind_keyboard_trans_failed));
            } else {
                AccessibilityPinManager.getInstance().speak(mActivity.getString(R.string.core_blind_keyboard_trans_cancel));
            }
        } else {
            LoggerUtils.d("no access pin, no need speak result");
        }

        // Cancelled transactions have already been spoken above; they skip the screen but still
        // return true so the chain goes on.
        if (transactionInfo.getAdditionCode() != null && HiCoreResultCode.RESULT_USER_CANCELED == transactionInfo.getAdditionCode()) {
            //用户取消交易，不显示结果界面
            callback.onResult(true);
            return;
        }

        ResultFragmentCallback resultFragmentCallback = new ResultFragmentCallback() {
            @Override
            public void result() {
                // The chain continues with true once the screen finishes, for failed transactions
                // as well as successful ones.
                callback.onResult(true);
            }

            @Override
            public Bitmap getReceipt(ReceiptRequestBean receiptRequestBean) {
                return confirmListener.getReceipt(receiptRequestBean);
            }
        };

        // 其它交易返回结果页
        ResultFragmentArgs resultFragmentArgs = new ResultFragmentArgs();
        resultFragmentArgs.setSuccess(success);
        resultFragmentArgs.setTransactionInfo(transactionInfo);
        resultFragmentArgs.setDisplayTimeoutMs(timeout);

        // Settle交易message单独处理
        if (pubBean.getTxnType().equals("Settle")) {
            resultFragmentArgs.setMessage(transactionInfo.getAdditionMessage());
        } else {
            // The amount defaults to the transaction total; only a successful Balance transaction
            // swaps in the balance, with a balance prefix as its message.
            long amount = transactionInfo.getTotalAmount();
            String message;

            if (success) {
                if (transactionInfo.getTxnType().equals("Balance")) {
                    message = context.getString(R.string.core_balance_display_prefix);
                    amount = transactionInfo.getBalance();
                } else {
                    // Other successful transactions show their transaction type as the message.
                    message = transactionInfo.getTxnType();
                }

            } else if (transactionInfo.getResponseCode() != null) {
                // A failure that carries a platform response code shows that code together with
                // the addition message in one formatted string.
                message = context.getString(R.string.core_result_platform_error_message_format, transactionInfo.getResponseCode(), transactionInfo.getAdditionMessage());
            } else {
                message = transactionInfo.getAdditionMessage();
            }

            resultFragmentArgs.setMessage(message);
            resultFragmentArgs.setAmount(amount);
            resultFragmentArgs.setCurrencyCode(transactionInfo.getCurrencyCode());
        }


        // Exact Build.MODEL matches for "S30" and "N560K" pick model-specific result fragments;
        // every other model uses the generic one.
        if ("S30".equals(Build.MODEL)) {
            mActivity.mSupportDelegate.switchContent(S30ResultFragment.newInstance(resultFragmentArgs, resultFragmentCallback));
        } else if ("N560K".equals(Build.MODEL)) {
            mActivity.mSupportDelegate.switchContent(N560kResultFragment.newInstance(resultFragmentArgs, resultFragmentCallback));
        } else {
            mActivity.mSupportDelegate.switchContent(ResultFragment.newInstance(resultFragmentArgs, resultFragmentCallback));
        }
    }
}
