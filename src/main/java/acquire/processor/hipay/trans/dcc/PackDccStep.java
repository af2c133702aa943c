/*
 * Produces dynamic currency conversion offers for a sale in the transaction chain without
 * contacting a host. After init stores the shared transaction bean, intercept takes one of two
 * paths. For non-sale types it clears the offer list. For sales it fills the list with two fixed
 * rate entries, whose converted and fee amounts come from the bean's total amount. Both paths set
 * response code 00 and a definite-host result code, then report success to the chain callback.
 */
package acquire.processor.hipay.trans.dcc;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;

import com.newland.channel.base.bean.DccResultInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 功能描述:
 * 构造DCC汇率结果.
 */

public class PackDccStep implements Interceptor<HiPayOnlineHandleBean> {

    /** 交易处理所需参数 */
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackDccStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        // Only the exact string Sale enters conversion; any other type, including null, gets a
        // null offer list and still succeeds.
        if (!Objects.equals(transactionInfo.getTxnType(), "Sale")) {
            // 交易类型非消费不走DCC逻辑.
            transactionInfo.setDccResultInfoList(null);
            transactionInfo.setResponseCode("00");
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
            callback.onResult(true);
            return;
        }
        // 交易类型为消费，则计算各币种的兑换金额
        List<DccResultInfo> dccResultInfos = new ArrayList<>();
        // 固定的汇率数据
        DccResultInfo dccResultInfo = new DccResultInfo();
        dccResultInfo.setTargetCurrencyCode("840");
        dccResultInfo.setExchangeRate("1.0000");
        dccResultInfo.setMarkupRate("3.25");
        dccResultInfos.add(dccResultInfo);
        DccResultInfo dccResultInfo1 = new DccResultInfo();
        dccResultInfo1.setTargetCurrencyCode("784");
        dccResultInfo1.setExchangeRate("3.6725");
        dccResultInfo1.setMarkupRate("3.25");
        dccResultInfos.add(dccResultInfo1);
        dccResultInfos.forEach(item -> {
            // The converted amount is rate times total, rounded half-up to a whole unit; with a
            // total of 10000 the 3.6725 entry gives 36725 and the 1.0000 entry gives 10000.
            BigDecimal amount = new BigDecimal(item.getExchangeRate()).multiply(BigDecimal.valueOf(transactionInfo.getTotalAmount()))
                    .setScale(0, RoundingMode.HALF_UP);
            // The fee is the markup percent of the converted amount; dividing by 100 is always
            // exact, so rounding happens only in setScale: 3.25 × 36725 / 100 = 1193.5625, stored
            // as 1194, and 325 for the 10000 entry.
            BigDecimal feeAmount = new BigDecimal(item.getMarkupRate()).multiply(BigDecimal.valueOf(amount.longValue()))
                    .divide(new BigDecimal("100"))
                    .setScale(0, RoundingMode.HALF_UP);
            item.setConvertedAmount(amount.longValue());
            item.setFeeAmount(feeAmount.longValue());
        });
        transactionInfo.setDccResultInfoList(dccResultInfos);
        transactionInfo.setResponseCode("00");
        transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
        callback.onResult(true);
    }
}
