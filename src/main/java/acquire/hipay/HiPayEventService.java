/*
 * Applies acquirer settings that arrive through the global event service. An event keyed
 * "acquirer" carries a JsonObject, which Gson turns into an AcquirerBean. The handler then
 * replaces every stored merchant with the bean's list and writes the server IP and port, STAN,
 * communication timeout and maximum refund amount into TerminalRepository. Events with other keys
 * are ignored, and a null parse result returns before anything is deleted.
 */
package acquire.hipay;

import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.event.GlobalEventService;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

public class HiPayEventService implements GlobalEventService {
    public static final String KEY = "acquirer";
    @Override
    public void onEvent(String eventKey, Object eventData) {
        // Calling equals on the constant means a null eventKey simply fails the check instead of
        // throwing.
        if (KEY.equals(eventKey)) {
            LoggerUtils.d("Init hipay ui...");

            // The payload must be a JsonObject or null; any other type throws ClassCastException
            // at this cast.
            JsonObject jsonObject = (JsonObject) eventData;

            // Gson fills fields by matching JSON member names to AcquirerBean field names; a null
            // payload yields a null bean, and absent members keep Java defaults.
            AcquirerBean bean = new Gson().fromJson(jsonObject, AcquirerBean.class);
            if (bean == null) {
                LoggerUtils.e("Init hipay ui error, json error:" + jsonObject);
                return;
            }

            // All merchants are cleared before the new ones are added, so merchants missing from
            // this event's list do not survive, and a null or empty list leaves none stored.
            MerchantRepository repository = new MerchantRepository();

            //删除原来所有商户号
            repository.deleteAll();

            List<Merchant> merchants = bean.getMerchants();
            if (merchants != null && !merchants.isEmpty()) {
                for (Merchant m : merchants) {
                    LoggerUtils.i("add merchant: " + m);
                    repository.add(m);
                }
            }

            //设置服务端IP和端口
            TerminalRepository.setString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_IP, bean.ip);
            // Missing JSON members arrive here as defaults: an absent port is written as 0 and an
            // absent ip is passed as null.
            TerminalRepository.setInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_PORT, bean.port);

            //设置终端POS流水号
            TerminalRepository.setString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN, bean.stan);

            //设置服务端通信超时时间
            TerminalRepository.setInt(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_COMM_TIMEOUT, bean.connectTimeout);

            //设置最大退货额
            TerminalRepository.setLong(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_MAX_REFUND_AMOUNT, bean.maxRefundAmount);

            LoggerUtils.d("Init hipay ui success!");
        }
    }

    /**
     * Gson deserialisation target for the acquirer payload; its field names define which JSON keys
     * are read.
     */
    public static class AcquirerBean {
        private String name;
        private String stan;
        private List<Merchant> merchants;
        private int connectTimeout;
        private String ip;
        private int port;
        private long maxRefundAmount;

        public String getStan() {
            return stan;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Merchant> getMerchants() {
            return merchants;
        }

        public void setMerchants(List<Merchant> merchants) {
            this.merchants = merchants;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public long getMaxRefundAmount() {
            return maxRefundAmount;
        }

        public void setMaxRefundAmount(long maxRefundAmount) {
            this.maxRefundAmount = maxRefundAmount;
        }

        @Override
        public String toString() {
            // Lists name, merchants, connectTimeout, ip and port only; stan and maxRefundAmount do
            // not appear in the output.
            return "ProcessorBean{" +
                    "name='" + name + '\'' +
                    ", merchants=" + merchants +
                    ", connectTimeout=" + connectTimeout +
                    ", ip='" + ip + '\'' +
                    ", port=" + port +
                    '}';
        }
    }
}
