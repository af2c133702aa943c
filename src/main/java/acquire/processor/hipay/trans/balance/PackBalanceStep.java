/*
 * Builds and sends an ISO 8583 0100 balance inquiry for the card in the shared
 * HiPayOnlineHandleBean and stores the returned balance on that bean. As in the auth step, init
 * must run before intercept. intercept stamps the time, prepares the KSN and STAN, and fills the
 * packet, ending with the MAC in field 64. It then sends the packet through HiPayCaller with
 * response checking on and no reversal record. On a 0 result the balance is parsed from field 4 of
 * the same ISO8583 object, and every path ends in a single callback.onResult.
 */
package acquire.processor.hipay.trans.balance;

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

public class PackBalanceStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Set by init; it holds the request data and receives the time, the codes, the STAN, the
     * balance and the result codes.
     */
    private HiPayOnlineHandleBean transactionInfo;
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackBalanceStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback){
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
        // Increasing the KSN before getKsn makes field 57 carry the new value.
        if(transactionInfo.isRequireKsnInc()){
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();

        String msgId = "0100";
        // In ISO 8583, processing codes that start with 31 denote a balance inquiry; the code is
        // stored on the bean and sent in field 3.
        transactionInfo.setProcessCode("310000");
        transactionInfo.setServerCode("00");
        // The PIN flag reflects only whether the PIN block is non-null; field 52 is added only
        // when the block is non-empty.
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        // The STAN comes from terminal storage and is kept on the bean for field 11.
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        // initPack runs before any setField. This request packs no amount in field 4.
        iso8583.initPack();
        try {
            iso8583.setField(0, msgId);
            // The PAN and the expiry date (fields 2 and 14) are packed only for entry mode 8, the
            // opposite of the auth step.
            if (transactionInfo.getEntryMode() == 8) {
                iso8583.setField(2, transactionInfo.getPan());
            }
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(11, transactionInfo.getStan());

            if (transactionInfo.getEntryMode() == 8){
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
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());

            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }

            // Field 55 is sent only for entry modes 2 and 4.
            if (transactionInfo.getEntryMode() == 2 || transactionInfo.getEntryMode() == 4){
                iso8583.setField(55, transactionInfo.getField55());
            }

            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());

            // Set last, so getMac receives the packet with every other field in place.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error)+e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // Unlike the auth step, this inquiry adds no reversal record.
        int result = new HiPayCaller.Builder(transactionInfo, iso8583).checkResp(true)
                .addReversalRecord(false).setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();
        switch (result){
            case 0:
                try {
                    // After a 0 result, field 4 is read from the iso8583 object that packComm was
                    // given and is stored as the balance; for example, "000000012345" parses to
                    // 12345.
                    String balance = iso8583.getField(4);
                    transactionInfo.setBalance(Long.parseLong(balance));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                    callback.onResult(false);
                    break;
                }
                // falls through
            case -4:
                // A -4 result arrives here directly and succeeds without any balance being read; a
                // 0 result arrives here only after the balance is stored.
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            // Results -1 and -2 map to a request or connection error, and any other result that is
            // not a success gets the common error code.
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
