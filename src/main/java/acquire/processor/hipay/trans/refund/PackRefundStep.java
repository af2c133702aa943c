/*
 * Builds one ISO 8583 refund message from the card data held in the shared transaction bean, sends
 * it to the host and turns the result into an addition code and callback outcome. Init stores the
 * bean and intercept does the rest, so init must run first. Intercept writes the transaction time,
 * process code, server code and STAN back to the bean before packing. Card fields such as PAN,
 * expiry, card sequence number, track 2 and PIN block are added only when present. The original
 * issuer reference data goes in field 37, and unlike the QR refund this send asks the caller to
 * record a reversal.
 */
package acquire.processor.hipay.trans.refund;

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

public class PackRefundStep implements Interceptor<HiPayOnlineHandleBean> {

    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Assigned only in init. Intercept uses it without a null check.
     */
    private HiPayOnlineHandleBean transactionInfo;  //The current pre-processing transaction traces the data object

    public PackRefundStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {

        //----------------Initial 8583 ---------------------------
        ISO8583 iso8583 = ISO8583.getDefault();

        //----------------对8583报文域赋值存储本地 ---------------------------
        long timestamp = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(timestamp));    //Store the transaction time

        // The ksn is increased by 1 when required.
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex()
                , transactionInfo.getKeyScheme());
        // The KSN is incremented before it is read, so field 57 sends the incremented value when
        // the bean requires it.
        if (transactionInfo.isRequireKsnInc()) {
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn(); // ksn
        String msgId = "0220";
        transactionInfo.setProcessCode("200000"); // DE03
        transactionInfo.setServerCode("00"); // DE25

        // DE22
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        // The amount is left-padded with zeros to twelve digits, so 250 becomes "000000000250".
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount()); //DE04 / FORMAT 12 bytes, left fill 0
        // The STAN comes from terminal storage. It is kept on the bean and also sent as field 11.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        //----------------8583 Field Assignment---------------------------
        iso8583.initPack();
        try {
            iso8583.setField(0, msgId);
            // The PAN is sent only when the entry mode is not 1 and a PAN exists. Otherwise field
            // 2 is left out.
            if (transactionInfo.getEntryMode() != 1 && !TextUtils.isEmpty(transactionInfo.getPan())) {
                iso8583.setField(2, transactionInfo.getPan()); // PAN
            }
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, DE4);
            iso8583.setField(11, transactionInfo.getStan());
            // Fields 14, 23, 35 and 52 are optional. Each is set only when its bean value is
            // non-empty, so a null or "" value simply omits the field.
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate())) {
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            iso8583.setField(22, DE22);
            if (!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                iso8583.setField(23, transactionInfo.getCardSn());
            }
            iso8583.setField(25, transactionInfo.getServerCode());
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            // Field 37 carries the original transaction's issuer reference data so the refund
            // refers to it.
            iso8583.setField(37, transactionInfo.getOriIssuerReferenceData());
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());

            //Compute a MAC
            String mac = Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583);
            // The MAC is computed over every field already set, so field 64 has to be the last
            // assignment.
            iso8583.setField(64, mac);
        } catch (Exception e) {
            // A packing or MAC failure stops before any host contact. It stores the pack-error
            // text with the exception message and the request-error code, and reports false.
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().
                    getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        //----------------Interact with the host ---------------------------
        int result = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(true)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (result) {
            // Results -4 and 0 are treated alike. Both set the definite-from-host code and report
            // true.
            case -4:
            case 0: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            }
            // Results -2 and -1 map to the request-error code, and any other result maps to the
            // common error code. Both paths report false.
            case -2:
            case -1: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            }
            default: {
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
            }
        }
    }
}
