/*
 * Builds and sends an ISO 8583 message that voids an earlier transaction for the HiPay processor,
 * as one interceptor in a chain that shares a HiPayOnlineHandleBean. init stores the bean, and
 * intercept must run after it. intercept looks up the original record by trace number and refuses
 * unless that record has SUCCESS status. It then prepares the KSN, processing, entry-mode, amount
 * and trace values, packs the fields, adds a MAC and hands the message to HiPayCaller. Each path
 * shown ends with one callback.onResult call, after the outcome is written back to the bean as an
 * addition code.
 */
package acquire.processor.hipay.trans.void_auth;

import acquire.bizcontract.chain.Interceptor;
import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.HiPayCaller;
import acquire.processor.hipay.caller.Packet8583;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.constant.HiPayOnlineResultCode;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.constant.TransStatus;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.bizcontract.PinPadHelper;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

public class PackVoidAuthStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Bean shared with the rest of the chain; init sets it, and intercept reads and updates it, so
     * intercept throws a NullPointerException if init was not called first.
     */
    private HiPayOnlineHandleBean transactionInfo;
    /**
     * Used only when the HiPayCaller.Builder is set up for the online exchange.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;

    public PackVoidAuthStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean input) {
        this.transactionInfo = input;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        // The original record is looked up by the original trace number on the bean; a null result
        // stops the step before the PIN pad, trace number or message are touched.
        TransactionRepository repository = new TransactionRepository();
        // 查询原始交易
        Transaction record = repository.getByTrace(transactionInfo.getOrigStan());
        if (record == null) {
            this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            this.transactionInfo.setAdditionMessage(context.getString(R.string.processor_record_no_records_found));
            callback.onResult(false);
            return;
        }

        // 检查状态
        if (record.getStatus() != TransStatus.SUCCESS) {
            // Only an original with SUCCESS status can be voided here; the message inserts that
            // record's actual status description into the string resource.
            this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            this.transactionInfo.setAdditionMessage(String.format(context.getString(R.string.processor_record_original_status_incorrect), TransStatus.getDescription(record.getStatus())));
            callback.onResult(false);
            return;
        }

        ISO8583 iso8583 = ISO8583.getDefault();
        // Records the current clock time on the bean as the transaction time.
        transactionInfo.setTransactionTime(new Date(System.currentTimeMillis()));
        // 初始化
        PinPadHelper padHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is increased before it is read, so when the bean asks for an increment, field 57
        // carries the new value.
        if (transactionInfo.isRequireKsnInc()) {
            padHelper.increaseKsn();
        }
        String ksn = padHelper.getKsn();

        // 消息类型
        String DE0 = "0220";
        // Message type 0220 and processing code 020000 are fixed for this step; the processing
        // code and condition code 06 are stored on the bean, and fields 3 and 25 read them back
        // from it.
        String DE3 = "020000";
        transactionInfo.setProcessCode(DE3);
        // 服务点条件码
        String DE25 = "06";
        transactionInfo.setServerCode(DE25);
        //服务点输入方式码
        String DE22 = String.format("%02x", transactionInfo.getEntryMode());
        //pin输入标识 1 pin 0 无pin
        if (transactionInfo.getPinBlock() != null) {
            // The entry mode is written as at least two lowercase hex digits, followed by a PIN
            // flag that depends only on the PIN block being non-null: entry mode 5 with a PIN
            // block gives "051", and entry mode 16 without one gives "100".
            DE22 += "1";
        } else {
            DE22 += "0";
        }
        ///交易金额
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount());
        //受卡方系统跟踪号
        String DE11 = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        // The trace number is read from terminal storage unchanged, stored on the bean, and read
        // back for field 11. The amount above is zero-padded to 12 digits, so 1500 becomes
        // "000000001500"; getTotalAmount must return an integer type for the %d format.
        transactionInfo.setStan(DE11);
        //初始化 打包
        iso8583.initPack();
        // 组8583包
        try {

            // Fields are set in ascending order; an exception from any setField or from the MAC
            // call is caught below and ends the step as a packing error.
            iso8583.setField(0, DE0);
            // Field 2, the primary account number, is left out when the entry mode is 1 and is
            // sent for every other entry mode.
            if (transactionInfo.getEntryMode() != 1) {
                //主账号
                iso8583.setField(2, transactionInfo.getPan());
            }
            //交易处理码
            iso8583.setField(3, transactionInfo.getProcessCode());
            //交易金额
            iso8583.setField(4, DE4);
            //受卡方系统跟踪号
            iso8583.setField(11, transactionInfo.getStan());

            // Fields 14, 23, 35 and 38 are added only when the bean holds a non-empty value for
            // them.
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate())) {
                //卡有效期
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            //POS 输入方式码
            iso8583.setField(22, DE22);

            if (!TextUtils.isEmpty(transactionInfo.getCardSn())) {
                //卡片序列号
                iso8583.setField(23, transactionInfo.getCardSn());
            }
            //服务点条件码
            iso8583.setField(25, transactionInfo.getServerCode());
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                //2 磁道数据
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            //检索参考号
            iso8583.setField(37, transactionInfo.getOriIssuerReferenceData());

            // This step never sets the reference number for field 37 above; it uses whatever the
            // bean already carries.
            if (!TextUtils.isEmpty(transactionInfo.getOriAuthCode())) {
                //授权码
                iso8583.setField(38, transactionInfo.getOriAuthCode());
            }
            //终端号
            iso8583.setField(41, transactionInfo.getTid());
            //商户号
            iso8583.setField(42, transactionInfo.getMid());
            //交易货币代码
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            //PIN  数据
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                // Field 57 is always sent with the KSN read earlier. Field 64 is set last, so
                // Packet8583.getMac receives the message with every other field in place, using
                // the same external flag, key index and key scheme as the PIN pad.
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            //KSN
            iso8583.setField(57, ksn);
            //批次号
            iso8583.setField(62, transactionInfo.getBatchNo());
            //报文鉴别码
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));

        } catch (Exception e) {
            // The stored message is the packing-error string followed by the exception text; the
            // step returns false without contacting the host.
            e.printStackTrace();
            this.transactionInfo.setAdditionMessage(AppContextProvider.getAppContext().getString(R.string.processor_comm_pack_error) + e.getMessage());
            this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            callback.onResult(false);
            return;
        }

        //开始组包并通讯
        int res = new HiPayCaller.Builder(transactionInfo, iso8583)
                .checkResp(true)
                .addReversalRecord(true)
                .setOnlinePromptsCallback(hiPayOnlinePromptsCallback)
                .packComm();

        // packComm returns an int status. Both 0 and -4 count as a definite host answer and let
        // the chain go on; -1 and -2 map to the unable-to-go-online code; any other value maps to
        // the common error code. These cases set only the addition code.
        switch (res) {
            case 0:
            case -4:
                this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.GET_DEFINITE_FROM_HOST);
                callback.onResult(true);
                break;
            case -2:
            case -1:
                this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
                callback.onResult(false);
                break;
            default:
                this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.COMMON_ERROR_CODE);
                callback.onResult(false);
                break;
        }
    }
}
