/*
 * Rolls each target merchant whose settlement has finished over to a new batch and saves it. The
 * batch number goes up by one, and the settle step and the credit and debit counts and amounts go
 * back to zero. Merchants at any other step are left as they are. The step always ends with result
 * OK, the settle success message, and a true result.
 */
package acquire.hipay.trans.settle;

import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.steps.BaseStep;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import com.newland.channel.base.bean.MerchantSettleInfo;
import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Locale;

public class HiPayHandleMerchantDataStep extends BaseStep{
    private final TransactionInfo transactionInfo;

    public HiPayHandleMerchantDataStep(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        MerchantRepository merchantRepository = new MerchantRepository();
        for (MerchantSettleInfo m: transactionInfo.getTargetMerchants()) {
            // Each target mid/tid pair must have a stored merchant, because the result is used
            // below without a null check.
            Merchant merchant = merchantRepository.findByMidTid(m.getMid(),m.getTid());
            LoggerUtils.d("TEST================:"+merchant.getMid()+"--"+merchant.getSettleStep());
            // settle step 5: settlement finished, start a new batch
            if(merchant.getSettleStep() == 5){
               String nextBatchNo = increaseBatchNo(merchant.getBatchNo());
                merchant.setBatchNo(nextBatchNo);
                merchant.setSettleStep(0);
                merchant.setCreditNum(0);
                merchant.setCreditAmount(0);
                merchant.setDebitNum(0);
                merchant.setDebitAmount(0);
                merchantRepository.update(merchant);
            }
        }
    pubBean.setResultCode(ResultCode.OK);
    pubBean.setMessage(R.string.core_settle_success);
    callback.onResult(true);
    }

    /**
     * Parses the number, adds one, wraps modulo 1000000, replaces zero with 1, and zero-pads to
     * six digits. For example, "000041" becomes "000042", and "999999" gives 1000000 % 1000000 =
     * 0, which becomes "000001". A batch number that cannot be parsed is logged and treated as 1,
     * which gives "000002".
     */
    private synchronized String increaseBatchNo(String batchNo) {
        int currentNo = 1;
        try {
            currentNo = Integer.parseInt(batchNo);
        } catch (Exception e) {
            LoggerUtils.e("increaseBatchNo parseInt " + batchNo + " failed!", e);
        }
        int nextNo = (currentNo + 1) % 1000000;
        if (nextNo == 0) {
            nextNo = 1;
        }
        return String.format(Locale.US, "%06d", nextNo);
    }
}
