/*
 * Maps each event name string to a byte tag read from its @Event annotation. The map is built
 * once, by reflection, when the class is first loaded. The hex text in each annotation's value
 * becomes the map entry for the field's string value, and the desc attribute is never read.
 * Callers get the one shared map through getEventMap. The static block relies on eventMap being
 * declared before it, because static initialisers run in the order they appear in the source.
 */
package com.newland.paymentservice.constant;

import com.newland.paymentservice.tag.Event;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The event constants hold the names used as map keys. Their annotations hold the four-hex-digit
 * tags 0900 to 0914, which are also the only place those tags are recorded.
 */
public class PaymentServiceEvent {

    @Event(value = "0900", desc = "EventParams.SELECTED_LANGUAGE")
    public static final String LANGUAGE_SELECTION = "Language_Selection_Event";// 语言选择事件

    @Event(value = "0901", desc = "no params")
    public static final String CHOICE_OF_APPLICATION = "Choice_of_Application_Event";// 应用选择事件

    @Event(value = "0902", desc = "EventParams.SELECTED_SERVICE")
    public static final String SERVICE_SELECTION = "Service_Selection_Event";// 服务类型选择事件

    @Event(value = "0903", desc = "EventParams.ACQUIRE_NUMBER")
    public static final String ACQUIRER_PRESELECTION = "Acquirer_Preselection_Event";// 收单行序号选择事件

    @Event(value = "0904", desc = "no params")
    public static final String CARDHOLDER_DETECTION = "Cardholder_Detection_Event";// 持卡人检测事件

    /**
     * The desc text is split with + only to keep the line short. Because the parts are constants,
     * they are joined at compile time and the annotation still receives a single string.
     */
    @Event(value = "0905", desc = "EventParams.TRANS_AMOUNT|EventParams.MINUS|EventParams.AMOUNT_CONFIRMATION" +
            "|EventParams.SUPPLEMENTARY_AMT|EventParams.CASHBACK_AMT")
    public static final String AMOUNT_ENTRY = "Amount_Entry_Event";// 输入金额事件

    @Event(value = "0906", desc = "no params")
    public static final String CARD_INSERTED = "Card_Inserted_Event";// 插卡事件

    @Event(value = "0907", desc = "no params")
    public static final String CARD_SWIPED = "Card_Swiped_Event";// 刷卡事件

    @Event(value = "0908", desc = "EventParams.PAN|EventParams.EXPIRATION_DATE")
    public static final String MANUAL_ENTRY = "Manual_Entry_Event"; // 手工输入事件

    @Event(value = "0909", desc = "EventParams.PAN|EventParams.EXPIRATION_DATE")
    public static final String MANUAL_ENTRY_FOR_MOTO = "Manual_Entry_for_MOTO_Event"; // 手工输入事件(MOTO类型)

    @Event(value = "090A", desc = "EventParams.REFERENCE_DATA")
    public static final String REFERENCE_ENTRY = "Reference_Entry_Event"; // 参考号输入事件(keyboard)

    @Event(value = "090B", desc = "no params")
    public static final String ACCEPT = "Accept_Event";// 确认(keyboard)

    @Event(value = "090C", desc = "no params")
    public static final String ATTENDANT_FORCE_ONLINE = "Attendant_Forced_Online_Event";// 设施商强制联机事件(keyboard)

    @Event(value = "090D", desc = "EventParams.REFERENCE_DATA|EventParams.IPAR")
    public static final String ADDITIONAL_TRANSACTION_DATA = "Additional_Transaction_Data_Event";// 交易附加数据输入事件(keyboard)

    @Event(value = "090E", desc = "no params")
    public static final String CARD_REMOVAL = "Card_Removal_Event";// 卡拔出事件

    @Event(value = "090F", desc = "no params")
    public static final String CANCEL = "Cancel_Event";// 取消事件(keyboard)

    @Event(value = "0910", desc = "no params")
    public static final String PRINTER_STATUS = "Printer_Status_Event";// 打印机状态事件

    @Event(value = "0911", desc = "no params")
    public static final String MERCHANT_PRESELECTION = "Merchant_Preselection_Event";// 商户选择参数(keyboard)

    @Event(value = "0912", desc = "no params")
    public static final String CARD_TAPPED = "Card_Tapped_Event";// 挥卡事件

    @Event(value = "0913", desc = "no params")
    public static final String DEF_AUTH_REQUESTED = "Deferred_Auth_Requested_Event";// 延期认证请求事件

    @Event(value = "0914", desc = "no params")
    public static final String NOSHOW_PAY_COMPLETION = "NoShow_By_Payment_Completion_Event";// 预授权交易补材料事件

    /**
     * This map is filled only by the static block below. It must be declared first so that it is
     * not null when that block calls put.
     */
    private static Map<String, byte[]> eventMap = new HashMap<>();

    static {
        // 获取所有静态字段取值
        Class<?> clazzType = PaymentServiceEvent.class;
        // getDeclaredFields returns private fields as well, including eventMap itself. That
        // field's type is Map, so the String check below skips it.
        Field[] fields = clazzType.getDeclaredFields();

        for (Field f :
                fields) {
            try {
                // Only String fields are read. f.get(null) reads a static field without an
                // instance, and every String field here is static.
                if (f.getType() == String.class) {
                    // 通过注解获取到事件对应的tag
                    String value = (String) f.get(null);
                    Event eventTag = f.getAnnotation(Event.class);

                    // A field gets a map entry only if its value is non-empty, it carries @Event,
                    // and the tag is non-empty, as judged by StringUtils.isEmpty. For example,
                    // ACCEPT produces the key "Accept_Event" paired with the converted tag "090B".
                    if (!StringUtils.isEmpty(value) && eventTag != null && !StringUtils.isEmpty(eventTag.value())) {
                        // The value is whatever BytesUtils.hexToBytes returns for the annotation
                        // text. If two fields shared the same string value, the one processed
                        // later would replace the earlier entry.
                        eventMap.put(value, BytesUtils.hexToBytes(eventTag.value()));
                    }
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and skipped, and the loop goes on to the
                // remaining fields, so the map may then be missing that event.
                XLog.e(e.getMessage(), e);
            }
        }
    }

    /**
     * The map instance is returned directly, not a copy. Any put or remove by a caller changes the
     * lookup for every other user of this class.
     */
    public static Map<String, byte[]> getEventMap() {
        return  eventMap;
    }
}
