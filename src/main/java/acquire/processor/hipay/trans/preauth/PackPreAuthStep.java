/*
 * Builds one ISO 8583 message of type 0100 from the card, amount and terminal data in a
 * HiPayOnlineHandleBean, sends it through HiPayCaller and reports the outcome to the chain. init
 * stores the bean, and intercept then stamps the time and prepares the KSN. It fills and MACs the
 * message, then sends it with response checking and a reversal record enabled. The int return code
 * is mapped to an addition code on the bean and to a true or false chain result.
 */
package acquire.processor.hipay.trans.preauth;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.utils.PackHiPayField;
import acquire.bizcontract.PinPadHelper;

import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

/**
 * [预授权打包上送步骤]
 */
public class PackPreAuthStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Passed to HiPayCaller so it can show prompts during the online exchange. It is fixed at
     * construction.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set only by init, so init must run before intercept. This step writes the time, process and
     * server codes, STAN, field 55 and result code back into it for later steps.
     */
    private HiPayOnlineHandleBean transactionInfo;

    public PackPreAuthStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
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
        // When the bean asks for it, the KSN is advanced before it is read, so field 57 carries
        // the advanced value.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();
        // 交易字段
        String messageCode = "0100";
        transactionInfo.setProcessCode("300000");
        transactionInfo.setServerCode("06");
        // DE22 depends on whether a PIN block object exists and on the entry mode.
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        // The total is zero-padded to 12 digits: for example, 1500 becomes 000000001500. The
        // format pads but never truncates, so a value longer than 12 digits stays longer.
        String DE4 = String.format(Locale.US, "%012d", Long.valueOf(transactionInfo.getTotalAmount()));
        // The STAN is read from terminal storage, not generated here. It is kept on the bean so
        // the request and later steps use the same value.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);
        iso8583.initPack();
        try {
            iso8583.setField(0, messageCode);
            // The PAN is left out for entry mode 1, and field 55 is added only for modes 2 and 4.
            // Fields 23, 35 and 52 are added only when the bean holds non-empty values.
            if (transactionInfo.getEntryMode() != 1) {
                iso8583.setField(2, transactionInfo.getPan());// 2
            }
            iso8583.setField(3, transactionInfo.getProcessCode());// 3
            iso8583.setField(4, DE4);
            iso8583.setField(11, transactionInfo.getStan());
            iso8583.setField(22, DE22);
            if (!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                iso8583.setField(23, transactionInfo.getCardSn());// 23,CSN Card Sequence Number
            }
            iso8583.setField(25, transactionInfo.getServerCode());// 25
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            if (transactionInfo.getEntryMode() == 2 || transactionInfo.getEntryMode() == 4) {
                iso8583.setField(55, transactionInfo.getField55());
            }
            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());
            // Field 64 is set last because the MAC is computed from the iso8583 contents as packed
            // at this point.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // Unlike the two QR steps, this one asks for a reversal record. packComm returns the code
        // switched on below.
        int retCode = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(true)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();

        // Runs for every return code. The bean's field 55 is replaced with whatever the same
        // iso8583 object holds after the exchange.
        transactionInfo.setField55(iso8583.getField(55));
        // Codes 0 and -4 both count as success with a definite host result, and -1 and -2 mean the
        // request could not go online. Any other code is a general error: for example, -3 gives
        // COMMON_ERROR_CODE and false.
        switch (retCode) {
            case 0:
            case -4:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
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
