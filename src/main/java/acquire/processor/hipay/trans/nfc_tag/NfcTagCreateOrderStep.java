/*
 * Creates an NFC tag order on the order server and, on success, stores the pay page link in the
 * shared bean. intercept builds the create URL from the configured server base, the order number
 * and the formatted total, then sends it through HiPayJsonCaller. Reply code 200 gives response 00
 * and a true result. Any other code, or a CallerException, gives response 01, a common error code,
 * a localized message ending with the server or exception text, and a false result.
 */
package acquire.processor.hipay.trans.nfc_tag;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.bean.NfcSaleRspBean;
import acquire.processor.hipay.caller.CallerException;
import acquire.processor.hipay.caller.HiPayJsonCaller;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.content.Context;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class NfcTagCreateOrderStep implements Interceptor<HiPayOnlineHandleBean> {

    /** 交易处理所需参数 */
    private HiPayOnlineHandleBean transactionInfo;

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public NfcTagCreateOrderStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        // NFC_ORDER_SERVER from the terminal repository supplies the base, with a built-in default
        // when it is not set; the order number goes in the path and the formatted amount in the
        // query string.
        String createOrderUrl = TerminalRepository.getString("NFC_ORDER_SERVER", "http://203.0.113.10:7445") + "/hce/order/create/"
                + transactionInfo.getOrderNo()
                + "?amount="
                + AmountUtils.formatAmount(transactionInfo.getTotalAmount());
        try {
            NfcSaleRspBean resp = new HiPayJsonCaller.Builder()
                    .setPromptsCallback(hiPayOnlinePromptsCallback)
                    .packComm(createOrderUrl, NfcSaleRspBean.class, false);
            // The STAN is increased once any reply has been parsed, whatever its code; a
            // CallerException skips this call.
            StatisticsUtils.increaseStan();
            LoggerUtils.d("Increate STAN ofter NFC tag create order.");
            if (resp.getCode() == 200) {
                // The link carries the code, here always 200, the formatted amount and the order
                // number as query parameters after the #/pay fragment path; it is built from the
                // same server base as the create request.
                String orderUrl = TerminalRepository.getString("NFC_ORDER_SERVER", "http://203.0.113.10:7445") + "/hce_view/#/pay?code=" +
                        resp.getCode() + "&amount=" + AmountUtils.formatAmount(transactionInfo.getTotalAmount()) + "&orderNo=" + transactionInfo.getOrderNo();
                // 将成功创建后生成的订单链接设置到bizOrderNo.
                transactionInfo.setBizOrderNo(orderUrl);
                transactionInfo.setResponseCode("00");
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
            } else {
                // A non-200 reply still counts as a completed exchange, so the STAN increase above
                // has already run before this failure is reported.
                transactionInfo.setResponseCode("01");
                String msg = context.getString(R.string.processor_nfc_create_order_exception) + resp.getMsg();
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                transactionInfo.setAdditionMessage(msg);
                callback.onResult(false);
            }
        } catch (CallerException e) {
            transactionInfo.setResponseCode("01");
            String msg = context.getString(R.string.processor_nfc_create_order_exception) + e.getMessage();
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
            transactionInfo.setAdditionMessage(msg);
            callback.onResult(false);
        }
    }
}
