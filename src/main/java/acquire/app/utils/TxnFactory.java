/*
 * Maps a transaction type string to terminal settings: whether it is enabled, its display name,
 * whether it appears on the charge menu, and which parameter keys hold those two switches. Each
 * method is a switch over the TxnType constants, with a null guard first. support and
 * requiredDisplayOnChargeMenu read TerminalRepository with the same keys that getTxnSwitchKey and
 * getTxnDisplayOnChargeMenuKey return. A case added to one method of a pair therefore needs the
 * same key in its partner to keep the two matched.
 */
package acquire.app.utils;

import acquire.app.App;
import acquire.app.R;
import acquire.bizcontract.ParamsConst;

import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.base.constant.TxnType;

public class TxnFactory {
    /**
     * Returns whether a transaction type may run by reading its on/off switch from
     * TerminalRepository. Types with no case here, such as TXN_SETTLE, fall through to true, while
     * null gives false.
     */
    public static boolean support(String strTransType) {
        if (strTransType == null) {
            return false;
        }
        switch (strTransType) {
            case TxnType.TXN_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_SALE);
            case TxnType.TXN_VOID_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_VOID);
            case TxnType.TXN_REFUND:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_REFUND);
            // All four pre-authorization types share one switch, so turning PARAMS_KEY_TXN_PREAUTH
            // off also disables voids and completions of pre-auths.
            case TxnType.TXN_PRE_AUTH:
            case TxnType.TXN_AUTH_COMPLETE:
            case TxnType.TXN_VOID_AUTH_COMPLETE:
            case TxnType.TXN_VOID_PRE_AUTH:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_PREAUTH);
            case TxnType.TXN_BALANCE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_BALANCE);
            // Cash refund has no switch of its own and follows the cash sale switch.
            case TxnType.TXN_CASH_SALE:
            case TxnType.TXN_CASH_REFUND:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASH_SALE);
            case TxnType.TXN_NFC_SALE:
                // NFC sale needs both the device capability reported by BDevice.supportHce and the
                // setting. The && skips the setting read when the device lacks that capability, so
                // an enabled setting on such a device still yields false.
                return BDevice.supportHce() && TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_NFC_TAG);
            case TxnType.TXN_QR_CODE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_QR_PAY);
            case TxnType.TXN_SCAN_PAY:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_SCAN_PAY);
            case TxnType.TXN_QR_REFUND:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_QR_REFUND);
            case TxnType.TXN_FINGERPRINT_SALE:
                // Fingerprint sale uses the same two-part check: the hardware must report
                // fingerprint support before the switch counts.
                return BDevice.supportFingerprint() && TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_FINGERPRINT_SALE);
            case TxnType.TXN_CASHBACK:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASHBACK);
            case TxnType.TXN_CASH_ADVANCE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASH_ADVANCE);
            default:
                // other transactions are always supported
                break;
        }
        return true;
    }

    /**
     * Looks up the localized display name of a transaction type. Returns null for null input or
     * for a type with no string resource listed below.
     */
    public static String getName(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        // 0 marks "no match": Android resource ids generated in R are never 0, so any matched case
        // leaves a non-zero id.
        int nameId = 0;
        switch (strTransType) {
            case TxnType.TXN_SALE:
                nameId = R.string.app_txn_name_sale;
                break;
            case TxnType.TXN_NFC_SALE:
                nameId = R.string.app_txn_name_nfc;
                break;
            case TxnType.TXN_CASH_SALE:
                nameId = R.string.app_txn_name_cash;
                break;
            case TxnType.TXN_CASHBACK:
                nameId = R.string.app_txn_name_cashback;
                break;
            case TxnType.TXN_REFUND:
                nameId = R.string.app_txn_name_refund;
                break;
            case TxnType.TXN_VOID_SALE:
                nameId = R.string.app_txn_name_void_sale;
                break;
            case TxnType.TXN_BALANCE:
                nameId = R.string.app_txn_name_balance;
                break;
            case TxnType.TXN_PRE_AUTH:
                nameId = R.string.app_txn_name_pre_auth;
                break;
            case TxnType.TXN_AUTH_COMPLETE:
                nameId = R.string.app_txn_name_auth_complete;
                break;
            case TxnType.TXN_VOID_PRE_AUTH:
                nameId = R.string.app_txn_name_void_pre_auth;
                break;
            case TxnType.TXN_VOID_AUTH_COMPLETE:
                nameId = R.string.app_txn_name_void_auth_complete;
                break;
            // Settle has a name here, although support has no case for it and getTxnSwitchKey
            // returns null for it.
            case TxnType.TXN_SETTLE:
                nameId = R.string.app_txn_name_settle;
                break;
            case TxnType.TXN_CASH_REFUND:
                nameId = R.string.app_txn_name_cash_refund;
                break;
            case TxnType.TXN_CASH_ADVANCE:
                nameId = R.string.app_txn_name_cash_advance;
                break;
            case TxnType.TXN_SCAN_PAY:
                nameId = R.string.app_txn_name_scan;
                break;
            case TxnType.TXN_QR_REFUND:
                nameId = R.string.app_txn_name_qr_refund;
                break;
            case TxnType.TXN_QR_CODE:
                nameId = R.string.app_txn_name_qr_code;
                break;
            case TxnType.TXN_FINGERPRINT_SALE:
                nameId = R.string.app_txn_name_fingerprint_sale;
                break;
            default:
                break;
        }
        // Reached through the default branch, for example with an unknown type string; returning
        // null here avoids passing 0 to App.getAppString.
        if (nameId == 0) {
            return null;
        }
        return App.getAppString(nameId);
    }

    /**
     * Decides whether a type is listed on the charge menu. Only the eight types below can appear
     * there, and each reads its own key with true as the default, so a key that was never written
     * counts as shown.
     */
    public static boolean requiredDisplayOnChargeMenu(String strTransType) {
        if (strTransType == null) {
            return false;
        }
        switch (strTransType) {
            case TxnType.TXN_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SALE_ON_CHARGE, true);
            case TxnType.TXN_PRE_AUTH:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_PRE_AUTH_ON_CHARGE, true);
            case TxnType.TXN_CASH_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CASH_SALE_ON_CHARGE, true);
            case TxnType.TXN_NFC_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE, true);
            case TxnType.TXN_QR_CODE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_QR_PAY_ON_CHARGE, true);
            case TxnType.TXN_SCAN_PAY:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SCAN_ON_CHARGE, true);
            case TxnType.TXN_FINGERPRINT_SALE:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE, true);
            case TxnType.TXN_CASHBACK:
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CASHBACK_ON_CHARGE, true);
            default:
                break;
        }
        // Every other type, including refunds, voids and balance, is never placed on the charge
        // menu.
        return false;
    }



    /**
     * Returns the TerminalRepository key that support reads for a type, with the same grouping:
     * the four pre-auth types share one key and cash refund uses the cash sale key. The device
     * checks for NFC and fingerprint are not part of the key.
     */
    public static String getTxnSwitchKey(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        switch (strTransType) {
            case TxnType.TXN_SALE:
                return ParamsConst.PARAMS_KEY_TXN_SALE;
            case TxnType.TXN_VOID_SALE:
                return ParamsConst.PARAMS_KEY_TXN_VOID;
            case TxnType.TXN_REFUND:
                return ParamsConst.PARAMS_KEY_TXN_REFUND;
            case TxnType.TXN_PRE_AUTH:
            case TxnType.TXN_AUTH_COMPLETE:
            case TxnType.TXN_VOID_PRE_AUTH:
            case TxnType.TXN_VOID_AUTH_COMPLETE:
                return ParamsConst.PARAMS_KEY_TXN_PREAUTH;
            case TxnType.TXN_BALANCE:
                return ParamsConst.PARAMS_KEY_TXN_BALANCE;
            case TxnType.TXN_CASH_SALE:
            case TxnType.TXN_CASH_REFUND:
                return ParamsConst.PARAMS_KEY_TXN_CASH_SALE;
            case TxnType.TXN_NFC_SALE:
                return ParamsConst.PARAMS_KEY_TXN_NFC_TAG;
            case TxnType.TXN_QR_CODE:
                return ParamsConst.PARAMS_KEY_TXN_QR_PAY;
            case TxnType.TXN_SCAN_PAY:
                return ParamsConst.PARAMS_KEY_TXN_SCAN_PAY;
            case TxnType.TXN_QR_REFUND:
                return ParamsConst.PARAMS_KEY_TXN_QR_REFUND;
            case TxnType.TXN_FINGERPRINT_SALE:
                return ParamsConst.PARAMS_KEY_TXN_FINGERPRINT_SALE;
            case TxnType.TXN_CASHBACK:
                return ParamsConst.PARAMS_KEY_TXN_CASHBACK;
            case TxnType.TXN_CASH_ADVANCE:
                return ParamsConst.PARAMS_KEY_TXN_CASH_ADVANCE;
            default:
                break;
        }
        // null means the type has no switch; support treats such types as always enabled.
        return null;
    }

    /**
     * Returns the key that requiredDisplayOnChargeMenu reads for a type, covering the same eight
     * types. Any other type gives null, and that method reports such types as not shown.
     */
    public static String getTxnDisplayOnChargeMenuKey(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        switch (strTransType) {
            case TxnType.TXN_SALE:
                return ParamsConst.PARAMS_KEY_SALE_ON_CHARGE;
            case TxnType.TXN_PRE_AUTH:
                return ParamsConst.PARAMS_KEY_PRE_AUTH_ON_CHARGE;
            case TxnType.TXN_CASH_SALE:
                return ParamsConst.PARAMS_KEY_CASH_SALE_ON_CHARGE;
            case TxnType.TXN_NFC_SALE:
                return ParamsConst.PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE;
            case TxnType.TXN_QR_CODE:
                return ParamsConst.PARAMS_KEY_QR_PAY_ON_CHARGE;
            case TxnType.TXN_SCAN_PAY:
                return ParamsConst.PARAMS_KEY_SCAN_ON_CHARGE;
            case TxnType.TXN_FINGERPRINT_SALE:
                return ParamsConst.PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE;
            case TxnType.TXN_CASHBACK:
                return ParamsConst.PARAMS_KEY_CASHBACK_ON_CHARGE;
            default:
                break;
        }
        return null;
    }
}
