/*
 * Builds an ISO 8583 sale request with MTI 0200 and process code 000000, sends it, and reports the
 * outcome to the interceptor chain's callback. init must run before intercept, because intercept
 * both reads and updates the shared HiPayOnlineHandleBean (time, process code, STAN, field 55,
 * result codes). The flow is fixed: it reads the KSN through PinPadHelper, fills
 * ISO8583.getDefault() with card, amount and terminal fields, and adds the MAC. HiPayCaller then
 * sends the message, and the returned status decides the addition code and the result.
 */
package acquire.processor.hipay.trans.sale;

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

public class PackSaleStep implements Interceptor<HiPayOnlineHandleBean> {
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set by init and read and written by intercept, so intercept needs init to have run first.
     */
    private HiPayOnlineHandleBean transactionInfo;

    public PackSaleStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Callback callback) {

        ISO8583 iso8583 = ISO8583.getDefault();
        long now = System.currentTimeMillis();
        // The time is stored before packing, so the bean has it even when packing fails.
        transactionInfo.setTransactionTime(new Date(now));

        // 获取日期和密钥相关信息
        PinPadHelper pinPadHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        if (transactionInfo.isRequireKsnInc()) {
            // The KSN is increased before it is read, so field 57 carries the increased value.
            pinPadHelper.increaseKsn();
        }
        String ksn = pinPadHelper.getKsn();

        // 获取消费打包所需数据
        String mti = "0200";
        transactionInfo.setProcessCode("000000");
        transactionInfo.setServerCode("00");
        // DE22 depends on the PIN block merely being non-null, while field 52 below is added only
        // when it is non-empty.
        String de22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        // The amount is zero-padded to 12 digits: a total of 1500 becomes "000000001500".
        String amount = String.format(Locale.US, "%012d", Long.valueOf(transactionInfo.getTotalAmount()));
        // 获取STAN流水号
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        // The STAN is read from terminal storage but not advanced here. It is stored on the bean
        // so that field 11 and later steps see the same value.
        transactionInfo.setStan(stan);

        // Resets the shared default instance so no fields from an earlier message remain.
        iso8583.initPack();
        try {
            iso8583.setField(0, mti);
            // The PAN goes in field 2 unless the entry mode is 1. Optional fields 14, 23, 35 and
            // 52 are added only when non-empty.
            if (transactionInfo.getEntryMode() != 1)
                iso8583.setField(2, transactionInfo.getPan());
            iso8583.setField(3, transactionInfo.getProcessCode());
            iso8583.setField(4, amount);
            iso8583.setField(11, transactionInfo.getStan());
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate()))
                iso8583.setField(14, transactionInfo.getExpirationDate());
            iso8583.setField(22, de22);
            if (!TextUtils.isEmpty(transactionInfo.getCardSn()))
                iso8583.setField(23, transactionInfo.getCardSn());
            iso8583.setField(25, transactionInfo.getServerCode());
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data()))
                iso8583.setField(35, transactionInfo.getTrack2Data());
            iso8583.setField(41, transactionInfo.getTid());
            iso8583.setField(42, transactionInfo.getMid());
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock()))
                iso8583.setField(52, transactionInfo.getPinBlock());
            // Chip data in field 55 is sent only for entry modes 2 and 4.
            if (transactionInfo.getEntryMode() == 2 || transactionInfo.getEntryMode() == 4) {
                iso8583.setField(55, transactionInfo.getField55());
            }
            iso8583.setField(57, ksn);
            iso8583.setField(62, transactionInfo.getBatchNo());
            // The MAC is computed from the message as filled so far, so it stays the last field
            // set.
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        // Sends with response checking and a reversal record enabled, and returns an int status
        // handled below.
        int sendResult = new HiPayCaller.Builder(transactionInfo, iso8583).checkResp(true).addReversalRecord(true).setOnlinePromptsCallback(hiPayOnlinePromptsCallback).packComm();
        // For every status, field 55 is copied back from the same ISO8583 object after the
        // exchange.
        transactionInfo.setField55(iso8583.getField(55));
        switch (sendResult) {
            // Statuses -4 and 0 both count as a definite host answer and continue the chain.
            // Statuses -1 and -2 mean unable to go online, and any other value gets the common
            // error code.
            case -4:
            case 0:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            case -2:
            case -1:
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
