/*
 * Builds and sends a cash advance request as an ISO 8583 0200 message with processing code 000000.
 * intercept first stores timing, the service code and the STAN in the bean from init, and prepares
 * the KSN, DE22 and a 12-digit amount. It then packs fields 0 to 64, with the MAC computed last
 * from the filled message. A packing exception ends the step with a failure before any
 * communication. Otherwise HiPayCaller sends the message, and its integer result is mapped to an
 * addition code and a true or false callback.
 */
package acquire.processor.hipay.trans.cash_advance;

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
 * Cash Advance打包流程
 */

public class PackHiPayCashAdvanceStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Set only by init; intercept reads and writes it throughout, so init must come first.
     */
    private HiPayOnlineHandleBean transactionInfo;

    /**
     * Handed to HiPayCaller.Builder.setOnlinePromptsCallback and used nowhere else in this step.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackHiPayCashAdvanceStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean hiPayOnlineHandleBean) {
        this.transactionInfo = hiPayOnlineHandleBean;
    }

    @Override
    public void intercept(Callback callback) {
        ISO8583 iso8583 = ISO8583.getDefault();

        //终端时间
        long time = System.currentTimeMillis();
        transactionInfo.setTransactionTime(new Date(time));
        PinPadHelper pinPad = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is raised only when the bean asks for it, and it is read afterwards, so field 57
        // carries the raised value.
        if (transactionInfo.isRequireKsnInc()) {
            pinPad.increaseKsn();
        }
        String ksn = pinPad.getKsn();

        String msgId = "0200";
        transactionInfo.setProcessCode("000000");
        //25 服务点条件码
        transactionInfo.setServerCode("00");

        //F22
        //是否有密码
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        //F4
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount());
        //获取流水号
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        transactionInfo.setStan(stan);

        iso8583.initPack();
        try {
            //消息号
            iso8583.setField(0, msgId);
            //卡号
            if (transactionInfo.getEntryMode() != 1) {
                iso8583.setField(2, transactionInfo.getPan());
            }
            //处理码
            iso8583.setField(3, transactionInfo.getProcessCode());
            //金额
            iso8583.setField(4, DE4);
            //流水号
            iso8583.setField(11, transactionInfo.getStan());
            //到期日期 有效期   可选项
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate())) {
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            iso8583.setField(22, DE22);

            //卡片序列号
            if (!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                iso8583.setField(23, transactionInfo.getCardSn());
            }
            iso8583.setField(25, transactionInfo.getServerCode());
            //2磁道
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            //终端号
            iso8583.setField(41, transactionInfo.getTid());
            //商户号
            iso8583.setField(42, transactionInfo.getMid());
            //交易货币代码
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            //PIN
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            //IC卡数据域
            if (transactionInfo.getEntryMode() == 2 || transactionInfo.getEntryMode() == 4) {
                iso8583.setField(55, transactionInfo.getField55());
            }
            //加密信息
            iso8583.setField(57, ksn);
            //批次号
            iso8583.setField(62, transactionInfo.getBatchNo());
            //MAC
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));
        } catch (Exception e) {
            // Any exception from packing, including one from the MAC, ends the step here. The
            // localized pack-error text plus the exception message is stored, the step reports
            // false, and it returns without sending.
            e.printStackTrace();
            transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }
        int result = new HiPayCaller
                .Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(true)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();

        // Copies field 55, as the iso8583 object holds it after packComm, back into the bean.
        transactionInfo.setField55(iso8583.getField(55));

        switch (result) {
            // -4 is treated the same as 0: a definite host result and a true callback.
            case -4:
            case 0:
                transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            // -1 and -2 map to the unable-to-go-online code. Every other value maps to the common
            // error code, and both cases give a false callback.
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
