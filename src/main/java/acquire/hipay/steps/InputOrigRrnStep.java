/*
 * Sets the original reference number (RRN) in pubBean. With an original transaction number it
 * copies the RRN from the stored record and fails with not-found if there is none. Otherwise it
 * shows a numeric entry screen for exactly 12 digits. A cancel maps to UC and other failures to
 * FL. Only the original RRN is written, not the QR pay code.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.input.InputInfoFragmentArgs;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.text.InputType;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * 获取原交易参考号步骤
 */
public class InputOrigRrnStep extends BaseStep {
    @Override
    public void intercept(Interceptor.Callback callback) {

        // The entry screen appears whenever there is no original transaction number, even if
        // pubBean already holds an original RRN.
        if (pubBean.getOrigTxnNo() != null) {
            //如果存在原始任务ID，需要查询原交易
            final TransactionRepository transactionRepository = new TransactionRepository();
            final Transaction originalTransaction = transactionRepository.getByTxnNo(pubBean.getOrigTxnNo());
            if (originalTransaction == null) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_record_no_records_found);
                callback.onResult(false);
            } else {
                // The stored RRN is copied as it is, with no length check such as the one applied
                // to typed input.
                String referenceNo = originalTransaction.getRrn();
                pubBean.setOrigRrn(referenceNo);
                callback.onResult(true);
            }
        } else {
            //进入原交易参考号输入界面
            InputInfoFragmentArgs args = new InputInfoFragmentArgs();
            args.setTitle(mActivity.getString(R.string.core_refund_orig_rrn));
            args.setHint(mActivity.getString(R.string.core_refund_orig_rrn));
            // A number input type gives a numeric keypad for entry.
            args.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Equal minimum and maximum lengths require exactly 12 characters.
            args.setMinLen(12);
            args.setMaxLen(12);
            mActivity.mSupportDelegate.switchContent(InputInfoFragment.newInstance(args, new FragmentCallback<String>() {
                @Override
                public void onSuccess(String rrn) {
                    // The typed value becomes the original RRN.
                    pubBean.setOrigRrn(rrn);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // Cancel maps to UC and any other error to FL, keeping the fragment's message.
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
