/*
 * Builds and sends an ISO 8583 message that cancels an earlier pre-authorization for the HiPay
 * processor, as one chain interceptor working on a shared HiPayOnlineHandleBean. intercept must be
 * called after init. It first prepares the transaction time, KSN, fixed codes, entry mode, amount
 * and trace number. Only then does it look up the original record, which must have SUCCESS status.
 * The record's reference number and authorization code are copied into the bean before the fields
 * are packed, a MAC is added and the message is sent through HiPayCaller. The integer result is
 * mapped to an addition code and one callback.onResult call.
 */
package acquire.processor.hipay.trans.void_preauth;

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
import acquire.processor.hipay.utils.PackHiPayField;
import acquire.bizcontract.PinPadHelper;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.iso8583.ISO8583;

import java.util.Date;
import java.util.Locale;

public class PackVoidPreAuthStep implements Interceptor<HiPayOnlineHandleBean> {
    /**
     * Used only when building the HiPayCaller for the online exchange.
     */
    private final HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback;
    /**
     * Set by init and read and written throughout intercept; calling intercept without init fails
     * with a NullPointerException.
     */
    private HiPayOnlineHandleBean transactionInfo;

    public PackVoidPreAuthStep(HiPayOnlinePromptsCallback hiPayOnlinePromptsCallback) {
        this.hiPayOnlinePromptsCallback = hiPayOnlinePromptsCallback;
    }

    @Override
    public void init(HiPayOnlineHandleBean input) {
        this.transactionInfo = input;
    }

    @Override
    public void intercept(Callback callback) {
        Context context = AppContextProvider.getAppContext();
        ISO8583 iso8583 = ISO8583.getDefault();
        // The transaction time on the bean is the current clock time.
        transactionInfo.setTransactionTime(new Date(System.currentTimeMillis()));
        // 初始化
        PinPadHelper padHelper = new PinPadHelper(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme());
        // The KSN is increased before it is read when the bean requests it, so field 57 carries
        // the increased value.
        if (transactionInfo.isRequireKsnInc()) {
            padHelper.increaseKsn();
        }
        String ksn = padHelper.getKsn();
        // 消息类型
        String DE0 = "0100";
        // Message type 0100 and processing code 020000 are fixed here; the processing code is
        // stored on the bean, and field 3 reads it back from there.
        String DE3 = "020000";
        transactionInfo.setProcessCode(DE3);
        // 服务点条件码
        String DE25 = "06";
        // Condition code 06 goes to the bean for field 25. DE22 below comes from
        // PackHiPayField.packDE22, using the entry mode and whether the PIN block is non-null.
        transactionInfo.setServerCode(DE25);
        //POS 输入方式码
        String DE22 = PackHiPayField.packDE22(transactionInfo.getPinBlock() != null, transactionInfo.getEntryMode());
        ///交易金额
        String DE4 = String.format(Locale.US, "%012d", transactionInfo.getTotalAmount());
        //受卡方系统跟踪号
        String DE11 = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        // The trace number is taken from terminal storage unchanged and read back from the bean
        // for field 11. The amount is padded to 12 digits, so 250 gives "000000000250", and it
        // must be an integer type for %d.
        transactionInfo.setStan(DE11);
        // The lookup runs after the KSN and trace number steps above; a null record ends the step
        // with the no-records message and false.
        TransactionRepository repository = new TransactionRepository();
        // 查询原始交易
        Transaction record = repository.getByTrace(transactionInfo.getOrigStan());
        if (record == null) {
            this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            this.transactionInfo.setAdditionMessage(context.getString(R.string.processor_record_no_records_found));
            callback.onResult(false);
            return;
        }

        // 检查原始交易状态
        if (record.getStatus() != TransStatus.SUCCESS) {
            // Any status other than SUCCESS is refused, and the record's status description is
            // formatted into the message.
            this.transactionInfo.setAdditionCode(HiPayOnlineResultCode.PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE);
            this.transactionInfo.setAdditionMessage(String.format(context.getString(R.string.processor_record_original_status_incorrect), TransStatus.getDescription(record.getStatus())));
            callback.onResult(false);
            return;
        }
        //检索参考号
        transactionInfo.setOriIssuerReferenceData(record.getRrn());
        //授权码
        transactionInfo.setOriAuthCode(record.getAuthCode());
        //初始化 打包
        iso8583.initPack();
        // 组8583包
        try {
            // Fields 37 and 38 below always use the reference number and authorization code just
            // copied from the stored original record. Fields are set in ascending order inside the
            // try so that any packing exception is reported the same way.
            iso8583.setField(0, DE0);
            // With entry mode 1, field 2 is omitted; all other entry modes include the primary
            // account number.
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

            // Expiry date in field 14 and track 2 data in field 35 are included only when
            // non-empty.
            if (!TextUtils.isEmpty(transactionInfo.getExpirationDate())) {
                //卡有效期
                iso8583.setField(14, transactionInfo.getExpirationDate());
            }
            //POS 输入方式码
            iso8583.setField(22, DE22);
            //服务点条件码
            iso8583.setField(25, transactionInfo.getServerCode());
            if (!TextUtils.isEmpty(transactionInfo.getTrack2Data())) {
                //2 磁道数据
                iso8583.setField(35, transactionInfo.getTrack2Data());
            }
            //检索参考号
            iso8583.setField(37, transactionInfo.getOriIssuerReferenceData());
            //授权码
            iso8583.setField(38, transactionInfo.getOriAuthCode());
            //终端号
            iso8583.setField(41, transactionInfo.getTid());
            //商户号
            iso8583.setField(42, transactionInfo.getMid());
            //交易货币代码
            iso8583.setField(49, transactionInfo.getCurrencyCode());
            //PIN  数据
            if (!TextUtils.isEmpty(transactionInfo.getPinBlock())) {
                // Field 52 is sent only for a non-empty PIN block. The MAC in field 64 is the last
                // field set, computed by Packet8583.getMac from the filled message and the bean's
                // key settings.
                iso8583.setField(52, transactionInfo.getPinBlock());
            }
            //KSN
            iso8583.setField(57, ksn);
            //批次号
            iso8583.setField(62, transactionInfo.getBatchNo());
            //报文鉴别码
            iso8583.setField(64, Packet8583.getMac(transactionInfo.isExternal(), transactionInfo.getKeyIndex(), transactionInfo.getKeyScheme(), iso8583));

        } catch (Exception e) {
            // The exception text is appended to the packing-error string and the step returns
            // false without sending anything.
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

        // Statuses 0 and -4 give the definite-host-answer code and true; -1 and -2 give the
        // unable-to-go-online code; any other value gives the common error code, both of these
        // with false.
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
