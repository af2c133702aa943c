/*
 * Static helpers around an ISO8583 packet: a PIN-pad MAC, packing the message to bytes, unpacking
 * received bytes, and checking a response against request values held in a HiPayOnlineHandleBean.
 * parseResponse walks the packet's bitmap. It copies some fields into the bean and compares others
 * with the values already stored there. It throws an Exception with a localized message at the
 * first mismatch. Its field-64 branch calls getMac, which recomputes the MAC over the fields just
 * unpacked. None of the methods keeps state between calls.
 */
package acquire.processor.hipay.caller;

import acquire.processor.hipay.R;
import acquire.processor.hipay.bean.HiPayOnlineHandleBean;
import acquire.bizcontract.PinPadHelper;

import android.content.Context;
import android.text.TextUtils;

import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.iso8583.ISO8583;
import com.selveto.hipay.base.utils.iso8583.ISO8583Exception;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class Packet8583 {

    /**
     * The packet is changed here: bit 64 is set in its bitmap. The boolean, key index and scheme
     * go unchanged to PinPadHelper. A null MAC source or an empty MAC throws; otherwise the MAC
     * string is returned as the PIN pad gives it.
     */
    public static String getMac(boolean isExternal, int keyIndex, String keyScheme, ISO8583 packet) throws Exception {
        Context context = AppContextProvider.getAppContext();
        //由于mac需要用最新的数据域来求取，因此需要再次生成交易域的内容
        packet.addFieldToBitmap(64, true);
        // 获得mac计算域
        String macData = packet.getMacSrcData();
        if (macData == null) {
            throw new Exception(context.getString(R.string.processor_comm_mac_src_error));
        }
        PinPadHelper pinPadHelper = new PinPadHelper(isExternal, keyIndex, keyScheme);
        String mac = pinPadHelper.getMac(macData);
        if (TextUtils.isEmpty(mac)) {
            LoggerUtils.e("Mac error");
            throw new Exception(context.getString(R.string.processor_comm_add_mac_error));
        } else {
            return mac;
        }
    }

    /**
     * pack() yields a hex string, which becomes bytes at two hex characters each, e.g. "0200"
     * becomes {0x02, 0x00}. A null or empty result throws.
     */
    public static byte[] pack8583(ISO8583 packet) throws Exception {
        String packedHex = packet.pack();
        if (TextUtils.isEmpty(packedHex)) {
            Context context = AppContextProvider.getAppContext();
            throw new Exception(context.getString(R.string.processor_comm_pack_iso8583_empty));
        }
        return BytesUtils.hexToBytes(packedHex);
    }

    /**
     * Each byte becomes two digits, e.g. {0x02, 0x10} gives "0210". initPack is called on the
     * packet before unpack parses that string.
     */
    public static void unpack8583(ISO8583 packet, byte[] receiveData) throws ISO8583Exception {
        String packetData = BytesUtils.bcdToString(receiveData);
        packet.initPack();
        packet.unpack(packetData);
    }

    public static void parseResponse(ISO8583 packet, boolean needCheckMac, HiPayOnlineHandleBean handleBean) throws Exception {
        Context context = AppContextProvider.getAppContext();
        // A missing field 64 fails here only when needCheckMac is set. If field 64 is present, the
        // loop verifies it even when needCheckMac is false.
        if (needCheckMac && TextUtils.isEmpty(packet.getField(64))) {
            throw new Exception(context.getString(R.string.processor_response_field_fail_mac_error));
        }
        // Position index-1 holds '1' when field index is present, so field 2 is read from position
        // 1.
        char[] fieldSurvivalArray = packet.getIsoBitmap();
        for (int index = 2; index <= fieldSurvivalArray.length; index++) {
            if (fieldSurvivalArray[index - 1] != '1') {
                continue;
            }
            // 字段1是用来标记是否有第二位图的,不需要取出来
            String fieldValue = packet.getField(index);
            // A field that is flagged but empty is skipped, so none of the checks below run on it.
            if (TextUtils.isEmpty(fieldValue)) {
                continue;
            }
            switch (index) {
                case 2:
                    handleBean.setPan(fieldValue);
                    break;
                case 4:
                    // Non-numeric text throws NumberFormatException. A bean total of 0 means no
                    // expected amount, so any value is taken. With a total of 1000, "000000001000"
                    // parses to 1000 and passes, while "000000000500" throws.
                    long amount = Long.parseLong(fieldValue);
                    if (handleBean.getTotalAmount() != 0 && amount != handleBean.getTotalAmount()) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_amount_error));
                    }
                    handleBean.setTotalAmount(amount);
                    break;
                case 11:
                    // Fields 11, 25, 41, 42 and 49 are only compared, never stored. The equals
                    // test is exact, so padding must match, and a null bean value always fails.
                    if (!fieldValue.equals(handleBean.getStan())) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_trace_no_error));
                    }
                    break;
                case 14:
                    handleBean.setExpirationDate(fieldValue);
                    break;
                case 25:
                    if (!fieldValue.equals(handleBean.getServerCode())) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_service_code_error));
                    }
                    break;
                case 37:
                    if (fieldValue.isEmpty()) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_rrn_empty));
                    }
                    handleBean.setIssuerReferenceData(fieldValue);
                    break;
                case 38:
                    handleBean.setAuthCode(fieldValue);
                    break;
                case 39:
                    // Stored as received; this method does not judge the code's value.
                    handleBean.setResponseCode(fieldValue);
                    break;
                case 41:
                    if (!fieldValue.equals(handleBean.getTid())) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_tid_error));
                    }
                    break;
                case 42:
                    if (!fieldValue.equals(handleBean.getMid())) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_mid_error));
                    }
                    break;
                case 49:
                    if (!fieldValue.equals(handleBean.getCurrencyCode())) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_currency_error));
                    }
                    break;
                case 64:
                    // Recomputes the MAC over the received fields and compares the hex strings
                    // ignoring case (unpacked fields are upper case, the PIN pad's MAC lower case).
                    String mac = getMac(handleBean.isExternal(), handleBean.getKeyIndex(), handleBean.getKeyScheme(), packet);
                    if (!fieldValue.equalsIgnoreCase(mac)) {
                        throw new Exception(context.getString(R.string.processor_response_field_fail_mac_error));
                    }
                    break;
                // Other present fields are neither stored nor checked.
                default:
                    break;
            }
        }
    }
}
