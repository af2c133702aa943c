/*
 * Runs one request-response exchange of an ISO 8583 message over a socket and reports the outcome
 * as an int code. The nested Builder collects the transaction bean, the message, the prompt texts,
 * the callback and two switches; create copies them into a new caller, and packComm builds and
 * runs one in a single call. execute packs the message with a header, can store a reversal record
 * before sending, and sends through SocketHelper. It then unpacks the reply into the same ISO8583
 * object and bean and can check the response code, writing any text for the user into the bean's
 * additionMessage.
 */
package acquire.processor.hipay.caller;

import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.datatbase.model.ReversalData;
import acquire.processor.hipay.datatbase.repository.RespCodeRepository;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.utils.HiPayDataConverter;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.iso8583.ISO8583;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.SocketHelper;
import com.selveto.hipay.base.utils.network.exception.NetConnectException;
import com.selveto.hipay.base.utils.network.exception.NetHttpCodeException;
import com.selveto.hipay.base.utils.network.exception.NetReceiveException;

public class HiPayCaller {

    /**
     * When false, execute returns 0 after any parsed reply, whatever its response code.
     */
    private boolean checkResp;

    /**
     * When true, a reversal record is stored before sending. It is deleted on connect failure or
     * on a reply other than "00", and stays stored on receive failure, unpack failure and success.
     */
    private boolean supportReversal;

    private HiPayOnlinePromptsCallback promptsCallback;

    /**
     * Prompts are used by index: entry 0 is shown before sending and entry 1 from the socket's
     * process listener. A null or shorter array skips the missing prompts.
     */
    private String[] commPrompts;

    private ISO8583 iso8583;

    private HiPayOnlineHandleBean transactionInfo;

    /**
     * Private, so instances come only from Builder.create.
     */
    private HiPayCaller(){ }

    /**
     * Return codes are 0 for success or an unchecked reply, -1 for a packing or reversal-store
     * failure, -2 for a connect or HTTP-code failure, -3 for a receive failure, -4 for a response
     * code other than "00", and -5 for an unpack or parse failure.
     */
    public int execute(){
        LoggerUtils.d("Transaction Type [" + transactionInfo.getTxnType() + "] caller.");
        //1.组包
        byte[] requestData;
        try {
            byte[] reqData8583 = Packet8583.pack8583(iso8583);
            // The same header string is passed to unpackHeadTpdu when the reply arrives.
            requestData = PacketHead.packHeadTpdu("6002800001",reqData8583);
        } catch (Exception e) {
            e.printStackTrace();
            transactionInfo.setAdditionMessage(e.getMessage());
            return -1;
        }

        // The trace counter advances only when a prompts callback is set. It does so before the
        // reversal store and the send, so a later failure still leaves it advanced.
        if (promptsCallback != null) {
            //统计流水号
            StatisticsUtils.increaseStan();
            LoggerUtils.d("Caller increase trace no.");
        }

        Context appContext = AppContextProvider.getAppContext();
        ReversalDataRepository reversalDataRepo = new ReversalDataRepository();

        // The record is stored before anything is sent; if storing fails, execute returns -1
        // without opening a connection.
        if (supportReversal) {
            ReversalData reversalData = new ReversalData();
            HiPayDataConverter.hipayOnlineHandleInfoToReversal(transactionInfo, reversalData);
            if (!reversalDataRepo.add(reversalData)) {
                transactionInfo.setAdditionMessage(appContext.getString(R.string.processor_add_reversal_fail));
                return -1;
            }
        }
        //3.发送请求
        byte[] respData;
        try {
            // The first prompt is shown only when prompts exist and a callback is set.
            if (commPrompts != null && commPrompts.length > 0 && promptsCallback != null) {
                promptsCallback.display(commPrompts[0]);
            }
            respData = send(requestData);
        } catch (NetConnectException | NetHttpCodeException e) {
            e.printStackTrace();

            // A connect or HTTP-code failure deletes the reversal record. The HTTP exception keeps
            // its own message, while a connect failure uses the resource string.
            if (supportReversal) {
                reversalDataRepo.delete();
            }
            transactionInfo.setAdditionMessage(e instanceof NetHttpCodeException ? e.getMessage()
                    : appContext.getString(R.string.processor_comm_connect_fail));
            return -2;
        } catch (NetReceiveException e) {
            // Unlike a connect failure, a receive failure leaves any reversal record in place.
            e.printStackTrace();
            transactionInfo.setAdditionMessage(appContext.getString(R.string.processor_comm_recv_fail));
            return -3;
        } finally {
            // Runs on success and after each caught failure, so the prompt UI is closed before
            // execute returns -2 or -3.
            if (promptsCallback != null) {
                promptsCallback.closePromptsUi();
            }
        }

        //4.解析响应
        try {
            // Whether the request carried field 64 is read before unpack8583 writes the reply into
            // the same ISO8583 object, and the result is passed to parseResponse.
            boolean has64 = iso8583.getField(64) != null;
            respData = PacketHead.unpackHeadTpdu("6002800001",respData);
            Packet8583.unpack8583(iso8583, respData);
            Packet8583.parseResponse(iso8583, has64, transactionInfo);
        } catch (Exception e) {
            LoggerUtils.e("unpack response failed!", e);
            transactionInfo.setAdditionMessage(e.getMessage());
            return -5;
        } finally {
            // Runs on both the parse-success path and the -5 path. It sets additionMessage to the
            // repository description of the response code, or to "error response code:" plus the
            // code when no description is found.
            String desc = new RespCodeRepository().getDescription(transactionInfo.getResponseCode());
            transactionInfo.setAdditionMessage(TextUtils.isEmpty(desc) ? "error response code:" + transactionInfo.getResponseCode() : desc );
        }

        // With checking off, any reply that parsed returns 0 here, even one with a code other than
        // "00".
        if (!checkResp) {
            return 0;
        }

        //5.返回码检查
        String responseCode = transactionInfo.getResponseCode();
        LoggerUtils.d("Field39 response code: " + responseCode);
        // For example, "00" returns 0, while "05" or null deletes any reversal record and returns
        // -4.
        if ("00".equals(responseCode)) {
            return 0;
        } else {
            if (supportReversal) {
                reversalDataRepo.delete();
            }
            return -4;
        }
    }

    private byte[] send(byte[] requestData) throws NetReceiveException, NetConnectException, NetHttpCodeException {
        // A new SocketHelper is built on each send from the bean's ip, port and timeout.
        SocketHelper socketHelper = new SocketHelper(transactionInfo.getIp(),transactionInfo.getPort(),transactionInfo.getCommunicationTimeout());

        // The second prompt is attached as a process listener only when the array holds at least
        // two entries. The lambda checks the callback again because it may be null.
        if (commPrompts != null && commPrompts.length > 1) {
            socketHelper.setProcessListener(() -> {
                if (promptsCallback != null) {
                    promptsCallback.display(commPrompts[1]);
                }
            });
        }

        // Hands the callback closeComm as a method reference, so the callback can close this
        // socket during the exchange.
        if (promptsCallback != null) {
            promptsCallback.monitoringOnlineCancel(socketHelper::closeComm);
        }

        // Exceptions propagate to execute, which maps them to -2 or -3.
        return socketHelper.sendAndReceive(requestData);
    }

    /**
     * Each fluent setter returns this; checkResp and supportReversal default to false and the
     * callback to null.
     */
    public static class Builder {

        private final HiPayOnlineHandleBean transInfo;

        private HiPayOnlinePromptsCallback promptsCallback;

        private boolean checkResp;

        private boolean supportReversal;

        private final ISO8583 iso8583;

        private String[] commPrompts;

        /**
         * Preloads the connecting and receiving resource strings as the default prompts;
         * withoutPrompts or withPrompts replaces them.
         */
        public Builder(final HiPayOnlineHandleBean transInfo, final ISO8583 iso8583) {
            this.transInfo = transInfo;
            this.iso8583 = iso8583;
            Context appContext = AppContextProvider.getAppContext();
            this.commPrompts = new String[]{
                    appContext.getString(R.string.processor_comm_connecting),
                    appContext.getString(R.string.processor_comm_recving)
            };
        }

        /**
         * With null prompts nothing is displayed, yet a set callback still closes the UI and
         * receives the close hook.
         */
        public Builder withoutPrompts() {
            commPrompts = null;
            return this;
        }

        /**
         * Stores the varargs array as it is given. One entry shows only the pre-send prompt, two
         * entries add the in-progress prompt, and any further entries are ignored.
         */
        public Builder withPrompts(String... prompts) {
            commPrompts = prompts;
            return this;
        }

        /**
         * Resolves each resource id through the application context; an empty argument list gives
         * an empty array, which shows no prompts.
         */
        public Builder withPrompts(int... strRes) {
            commPrompts = new String[strRes.length];
            Context context = AppContextProvider.getAppContext();
            for (int i = 0; i < strRes.length; i++) {
                commPrompts[i] = context.getString(strRes[i]);
            }
            return this;
        }

        public Builder checkResp(boolean checkResp) {
            this.checkResp = checkResp;
            return this;
        }

        public Builder addReversalRecord(boolean supportReversal) {
            this.supportReversal = supportReversal;
            return this;
        }

        public Builder setOnlinePromptsCallback(HiPayOnlinePromptsCallback promptsCallback) {
            this.promptsCallback = promptsCallback;
            return this;
        }

        /**
         * Copies the current settings into the caller, so the builder can be reused, but every
         * caller it creates shares the same bean and ISO8583 object.
         */
        public HiPayCaller create() {
            HiPayCaller hiPayCaller = new HiPayCaller();
            hiPayCaller.transactionInfo = this.transInfo;
            hiPayCaller.promptsCallback = this.promptsCallback;
            hiPayCaller.iso8583 = this.iso8583;
            hiPayCaller.commPrompts = this.commPrompts;
            hiPayCaller.checkResp = this.checkResp;
            hiPayCaller.supportReversal = this.supportReversal;
            return hiPayCaller;
        }

        /**
         * A shortcut for create().execute() that returns the same result codes.
         */
        public int packComm(){
            HiPayCaller hiPayCaller = create();
            return hiPayCaller.execute();
        }
    }
}
