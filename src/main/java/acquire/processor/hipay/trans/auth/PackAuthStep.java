/*
 * Builds and sends an ISO 8583 0220 message for an auth transaction, then maps the send result
 * onto the shared HiPayOnlineHandleBean and the chain callback. The chain must call init before
 * intercept, because intercept reads and updates the bean stored there. intercept stamps the time,
 * prepares the KSN and STAN, and fills the packet field by field, ending with the MAC in field 64.
 * It then hands the packet to HiPayCaller with response checking and a reversal record enabled.
 * Each intercept makes exactly one callback.onResult call.
 */
package acquire.processor.hipay.trans.auth;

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

public class PackAuthStep implements Interceptor<HiPayOnlineHandleBean> {

    /**
     * Set by init; intercept reads the request data from it and writes back the time, the codes,
     * the STAN and the result codes.
     */
    private HiPayOnlineHandleBean transactionInfo;
    /**
     * Passed unchanged to HiPayCaller for prompts during communication.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackAuthStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback){
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {
        ISO8583 iso8583 = ISO8583.getDefault();
        long timestamp = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(timestamp));

        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is increased before it is read, so field 57 carries the incremented value
        // whenever the bean asks for it.
        if(transactionInfo.isRequireKsnInc()){
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();

        String msgId = "0220";
        transactionInfo.setProcessCode("000000");
        transactionInfo.setServerCode("06");
        // packDE22 gets a PIN flag that is true for any non-null PIN block, even an empty one,
        // while field 52 below is added only for a non-empty block.
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        // The amount is written as 12 zero-padded digits, so 1500 becomes "000000001500".
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount());
        // The STAN is read from terminal storage and copied to the bean, so field 11 and later
        // steps use the same value.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        // initPack runs before the first setField on the packet taken from getDefault.
        iso8583.initPack();
        try {
            iso8583.setField(0, msgId);
            // Entry mode 8 leaves out the PAN and the expiry date (fields 2 and 14).
            if (transactionInfo.getEntryMode() != 8) {
                iso8583.setField(2, transactionInfo.getPan());
            }
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, DE4);
            iso8583.setField(11, transactionInfo.getStan());

            if (transactionInfo.getEntryMode() != 8){
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            iso8583.setField(22, DE22);

            if(!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                iso8583.setField(23, transactionInfo.getCardSn());
            }

            iso8583.setField(25, transactionInfo.getServerCode());

            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            // Field 38 always carries the original auth code from the bean.
            iso8583.setField(38, transactionInfo.getOriAuthCode());

            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());

            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }

            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());

            // The MAC is set last, and getMac receives the packet with every other field already
            // in place.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error)+e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // Results 0 and -4 both count as a definite host answer and succeed. Results -1 and -2
        // report a request or connection failure, and any other value gets the common error code.
        int result = new HiPayCaller.Builder(transactionInfo, iso8583).checkResp(true)
                .addReversalRecord(true).setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (result){
            case -4:
            case 0:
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
