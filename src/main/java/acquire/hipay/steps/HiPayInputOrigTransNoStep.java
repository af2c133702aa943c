/*
 * Locates an original transaction, checks it against the allowed types and statuses given at
 * construction, and copies its identifiers and amounts into pubBean. If pubBean already holds an
 * original transaction number, it looks that record up directly; otherwise it asks for a six-digit
 * STAN and searches by trace. Both paths apply the same checks and copy the same fields, and they
 * end the chain with false when the record is missing or rejected.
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
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Arrays;

public class HiPayInputOrigTransNoStep extends BaseStep {

    /**
     * Allowed original transaction types; null or empty accepts every type.
     */
    private final String[] mOrigTxnTypes;
    /**
     * Allowed record statuses; null or empty accepts every status.
     */
    private final int[] mStatus;

    public HiPayInputOrigTransNoStep(String[] originalTxnType, int[] transStatus) {
        mOrigTxnTypes = originalTxnType;
        mStatus = transStatus;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        if (pubBean.getOrigTxnNo() != null) {
            TransactionRepository transactionRepository = new TransactionRepository();
            Transaction tx = transactionRepository.getByTxnNo(pubBean.getOrigTxnNo());
            // A missing record and a record rejected by the filters set different message
            // resources, so the two cases can be told apart.
            if (tx == null) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_record_no_records_found);
                callback.onResult(false);
                return;
            }
            int transStatus = tx.getStatus();
            boolean isStatus = checkStatus(transStatus);
            boolean isType = checkType(tx.getTxnType());
            LoggerUtils.d("TEST---:" + tx.getTxnType() + "--" + tx.getStatus() + "--" + transStatus + "\n" + isStatus + "--" + isType);
            // Example: with types {"A","B"} and statuses {1}, a record of type "B" with status 2
            // passes checkType but fails checkStatus, so the step fails; the non-short-circuit &
            // gives the same result because both booleans are already computed.
            if (!(isType & isStatus)) {
                LoggerUtils.e("InputOrigTransactionIdStep: can not find original transaction");
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_transaction_no_records_found);
                callback.onResult(false);
                return;
            }
            LoggerUtils.d("Original STAN:" + tx.getStan());
            pubBean.setOrigTxnNo(tx.getTxnNo());
            pubBean.setOrigStan(tx.getStan());
            pubBean.setOrigRrn(tx.getRrn());
            pubBean.setOrigAuthCode(tx.getAuthCode());
            // The total and amount detail are replaced by the original record's values instead of
            // being kept from any earlier entry.
            pubBean.setTotal(tx.getAmount());
            pubBean.setAmountDetail(tx.getAmountDetail());
            callback.onResult(true);
        } else {
            InputInfoFragmentArgs args = new InputInfoFragmentArgs();
            args.setTitle(mActivity.getString(R.string.core_input_original_stan));
            args.setHint(mActivity.getString(R.string.core_input_original_stan_hint));
            args.setInputType(InputType.TYPE_CLASS_NUMBER);
            args.setMinLen(6);
            args.setMaxLen(6);
            mActivity.mSupportDelegate.switchContent(InputInfoFragment.newInstance(args, new FragmentCallback<String>() {
                @Override
                public void onSuccess(final String origStan) {
                    //Query the details of the transaction sent in using the original transaction sequence number
                    pubBean.setOrigStan(origStan);
                    TransactionRepository transactionRepository = new TransactionRepository();
                    Transaction tx = transactionRepository.getByTrace(pubBean.getOrigStan());
                    if (tx == null) {
                        pubBean.setResultCode(ResultCode.FL);
                        pubBean.setMessage(R.string.core_record_no_records_found);
                        callback.onResult(false);
                    } else {
                        int transStatus = tx.getStatus();
                        boolean isStatus = checkStatus(transStatus);
                        boolean isType = checkType(tx.getTxnType());
                        LoggerUtils.d("TEST---:" + tx.getTxnType() + "--" + tx.getStatus() + "--" + transStatus + "\n" + isStatus + "--" + isType);
                        // Same filter rule as the direct path; the early return stops the success
                        // code below from running after a rejection.
                        if (!(isType & isStatus)) {
                            LoggerUtils.e("InputOrigTransactionIdStep: can not find original transaction");
                            pubBean.setResultCode(ResultCode.FL);
                            pubBean.setMessage(R.string.core_transaction_no_records_found);
                            callback.onResult(false);
                            return;
                        }
                        LoggerUtils.d("Original STAN:" + tx.getStan());
                        pubBean.setOrigTxnNo(tx.getTxnNo());
                        pubBean.setOrigStan(tx.getStan());
                        pubBean.setOrigRrn(tx.getRrn());
                        pubBean.setOrigAuthCode(tx.getAuthCode());
                        pubBean.setTotal(tx.getAmount());
                        pubBean.setAmountDetail(tx.getAmountDetail());
                        callback.onResult(true);
                    }
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    // Cancel maps to UC and any other error to FL, and the fragment's message
                    // replaces pubBean's.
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

    /**
     * Returns true when no types are configured; otherwise it needs an exact, case-sensitive
     * String.equals match, so a null type passes only if the array holds null.
     */
    private boolean checkType(String type) {
        boolean isType = true;
        if (mOrigTxnTypes != null && mOrigTxnTypes.length > 0) {
            isType = Arrays.asList(mOrigTxnTypes).contains(type);
        }
        return isType;
    }

    /**
     * Same rule for statuses: a null or empty filter accepts all, otherwise the status must equal
     * a listed value, e.g. {1, 3} accepts 3 and rejects 2.
     */
    private boolean checkStatus(int status) {
        boolean isStatus = true;
        if (mStatus != null && mStatus.length > 0) {
            isStatus = Arrays.stream(mStatus).anyMatch(i -> i == status);
        }
        return isStatus;
    }
}
