/*
 * Builds and sends a short ISO 8583 message of type 0700 with process code 076000, carrying the
 * amount, STAN, terminal and merchant IDs and KSN but no card data. Like the other packing steps,
 * it needs init before intercept and finishes by signalling the chain callback. It sends without a
 * reversal record. On return code 0 it copies fields 60 and 61 of the iso8583 object onto the bean
 * as the QR pay code and issuer reference data.
 */
package acquire.processor.hipay.trans.qr_code;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.bizcontract.PinPadHelper;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

public class PackQrOrderCreateStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Handed to HiPayCaller for prompts during the exchange.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Assigned only in init, so intercept fails if init was not called first.
     */
    private HiPayOnlineHandleBean transactionInfo;

    public PackQrOrderCreateStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean trans) {
        transactionInfo = trans;
    }

    @Override
    public void intercept(Callback callback) {
        ISO8583 iso8583 = ISO8583.getDefault();
        transactionInfo.setTransactionTime(new Date(System.currentTimeMillis()));
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is advanced first when the bean requires it, so the value packed into field 57
        // is the new one.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();
        // 交易字段
        String messageCode = "0700";
        transactionInfo.setProcessCode("076000");
        transactionInfo.setServerCode("00");
        // Zero-padded to 12 digits: for example, a total of 250 becomes 000000000250.
        String DE4 = String.format(Locale.US, "%012d", Long.valueOf(transactionInfo.getTotalAmount()));
        // Taken from terminal storage and stored on the bean, so the later query step and this
        // request agree on it.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);
        // Only fields 0, 3, 4, 11, 25, 41, 42, 57 and 64 are packed here. No PIN block or DE22 is
        // built.
        iso8583.initPack();
        try {
            iso8583.setField(0, messageCode);             // 0
            iso8583.setField(3, transactionInfo.getProcessCode());    // 3
            iso8583.setField(4, DE4);                     // 4
            iso8583.setField(11, transactionInfo.getStan());                   // 11
            iso8583.setField(25, transactionInfo.getServerCode());            // 25
            iso8583.setField(41, transactionInfo.getTid());                   // 41
            iso8583.setField(42, transactionInfo.getMid());                   // 42
            iso8583.setField(57, ksn);
            // The MAC covers the fields already set, so it stays the last field.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // No reversal record is requested for this message.
        int retCode = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(false)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (retCode) {
            case 0:
                // Case 0 has no break. It stores fields 60 and 61 and then falls into the -4
                // branch, so both codes end as success. On -4, the bean's QR pay code and
                // reference data keep their earlier values.
                transactionInfo.setQrPayCode(iso8583.getField(60));
                transactionInfo.setIssuerReferenceData(iso8583.getField(61));
            case -4:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            // -1 and -2 mean the request could not go online. Every other nonzero code is reported
            // as a general error.
            case -1:
            case -2:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            default:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
        }

    }
}
