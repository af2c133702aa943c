/*
 * Sets the original transaction date in pubBean. An original transaction number takes priority:
 * the stored record's time gives the date, and a missing record fails the step. Otherwise an
 * existing original date is kept, and only when none exists does a date dialog ask the user, with
 * a cancel ending as UC.
 */
package acquire.hipay.steps;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import com.selveto.hapay.uikit.dialog.date.DateDialog;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.StringUtils;

/**
 * 获取原交易日期步骤
 */
public class InputOrigDateStep extends BaseStep {

    @Override
    public void intercept(Interceptor.Callback callback) {
        // Takes priority over an original date that is already set, which the lookup overwrites.
        if (pubBean.getOrigTxnNo() != null) {
            //如果存在原始任务ID，需要查询原交易
            final TransactionRepository transactionRepository = new TransactionRepository();
            final Transaction originalTransaction = transactionRepository.getByTxnNo(pubBean.getOrigTxnNo());
            if (originalTransaction == null) {
                pubBean.setResultCode(ResultCode.FL);
                pubBean.setMessage(R.string.core_record_no_records_found);
                callback.onResult(false);
            } else {
                // Formatting to yyyyMMdd and parsing it back keeps only the year, month and day of
                // the stored time.
                String date = DateUtils.formatTime(originalTransaction.getTime(), "yyyyMMdd");
                pubBean.setOrigDate(DateUtils.getDate(date, "yyyyMMdd"));
                callback.onResult(true);
            }
        } else if (pubBean.getOrigDate() != null) {
            //输入过日期直接返回
            callback.onResult(true);
        } else {
            // The date dialog is built and shown on the UI thread.
            mActivity.runOnUiThread(() -> {
                DateDialog.Builder dialog = new DateDialog.Builder(mActivity)
                        .setTitle(R.string.core_orig_date_title)
                        .setConfirmListener((year, month, day) -> {
                            // Each part is left-padded with zeros to a fixed width, for example
                            // month 3 becomes "03" and day 7 becomes "07", so the joined string
                            // fits yyyyMMdd.
                            String sYear = StringUtils.fill("" + year, "0", 4, true);
                            String sMon = StringUtils.fill("" + month, "0", 2, true);
                            String sDay = StringUtils.fill("" + day, "0", 2, true);

                            pubBean.setOrigDate(DateUtils.getDate(sYear + sMon + sDay, "yyyyMMdd"));
                            callback.onResult(true);
                        })
                        .setCancelListener(dialog1 -> {
                            // Cancelling the dialog ends the step as a user cancel with the
                            // matching message.
                            pubBean.setResultCode(ResultCode.UC);
                            pubBean.setMessage(R.string.core_transaction_result_user_cancel);
                            callback.onResult(false);
                        });
                dialog.show();
            });
        }

    }
}
