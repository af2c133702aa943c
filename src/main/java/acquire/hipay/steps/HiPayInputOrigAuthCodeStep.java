/*
 * Fills pubBean's original authorization code before the chain goes on. With a known original
 * transaction number, it copies the code from the stored record and fails if no record is found.
 * Otherwise it keeps a code already in pubBean or asks the user for one through an input fragment.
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

public class HiPayInputOrigAuthCodeStep extends BaseStep {

    @Override
    public void intercept(Interceptor.Callback callback) {
        // The stored record takes priority: any auth code already in pubBean is overwritten with
        // the record's value.
        if (pubBean.getOrigTxnNo() != null) {
            TransactionRepository transactionRepository = new TransactionRepository();
            Transaction tx = transactionRepository.getByTxnNo(pubBean.getOrigTxnNo());
            if (tx == null) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_record_no_records_found);
                callback.onResult(false);
                return;
            }
            String authCode = tx.getAuthCode();
            pubBean.setOrigAuthCode(authCode);
            callback.onResult(true);
        } else {
            // A code that is already set skips the prompt entirely.
            if (pubBean.getOrigAuthCode() != null) {
                callback.onResult(true);
                return;
            }
            InputInfoFragmentArgs args = new InputInfoFragmentArgs();
            args.setTitle(mActivity.getString(R.string.core_auth_code_title));
            args.setHint(mActivity.getString(R.string.core_auth_code_title));
            args.setInputType(InputType.TYPE_CLASS_NUMBER);
            // A minimum and maximum length of 6, together with the numeric input type, ask the
            // input fragment for exactly six digits.
            args.setMinLen(6);
            args.setMaxLen(6);
            mActivity.mSupportDelegate.switchContent(InputInfoFragment.newInstance(args, new FragmentCallback<String>() {

                @Override
                public void onSuccess(final String authCode) {
                    pubBean.setOrigAuthCode(authCode);
                    callback.onResult(true);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // CANCEL becomes UC and any other error FL; in both cases the fragment's
                    // message is stored in pubBean.
                    switch (errorType) {
                        case FragmentCallback.CANCEL:
                            pubBean.setResultCode(ResultCode.UC);
                            break;
                        default:
                            pubBean.setResultCode(ResultCode.FL);
                    }
                    pubBean.setMessage(errorMsg);
                    callback.onResult(false);
                }
            }));
        }
    }
}
