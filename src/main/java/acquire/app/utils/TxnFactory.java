package acquire.app.utils;

import acquire.app.App;
import acquire.app.R;
import acquire.bizcontract.ParamsConst;

import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.device.BDevice;

/**
 * Maps transaction type strings to enable switches, display names and charge-menu visibility.
 * support() and getTxnSwitchKey() must use the same type-to-key pairs, and so must
 * requiredDisplayOnChargeMenu() and getTxnDisplayOnChargeMenuKey().
 */
public class TxnFactory {
    /**
     * A null type is unsupported. Unlisted types, such as "Settle", return true, so a new type
     * that should be switchable needs a case here and in getTxnSwitchKey().
     */
    public static boolean support(String strTransType) {
        if (strTransType == null) {
            return false;
        }
        switch (strTransType) {
            case "Sale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_SALE);
            case "VoidSale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_VOID);
            case "Refund":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_REFUND);
            case "PreAuth":
            case "AuthComplete":
            case "VoidAuthComplete":
            case "VoidPreAuth":
                // All four pre-auth types share one switch, so turning "txnPreAuth" off also
                // disables completion and both voids.
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_PREAUTH);
            case "Balance":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_BALANCE);
            case "CashSale":
            case "CashRefund":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASH_SALE);
            case "NfcSale":
                // The hardware check short-circuits: on a device without HCE the stored switch is
                // never read and the type is unsupported.
                return BDevice.supportHce() && TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_NFC_TAG);
            case "QrCode":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_QR_PAY);
            case "ScanPay":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_SCAN_PAY);
            case "QrRefund":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_QR_REFUND);
            case "FingerprintSale":
                return BDevice.supportFingerprint() && TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_FINGERPRINT_SALE);
            case "Cashback":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASHBACK);
            case "CashAdvance":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TXN_CASH_ADVANCE);
            default:
                // other transactions are always supported
                break;
        }
        return true;
    }

    /**
     * Returns null for a null or unlisted type, so callers must handle null. 0 works as "no match"
     * because Android resource ids are never 0.
     */
    public static String getName(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        int nameId = 0;
        switch (strTransType) {
            case "Sale":
                nameId = R.string.app_txn_name_sale;
                break;
            case "NfcSale":
                nameId = R.string.app_txn_name_nfc;
                break;
            case "CashSale":
                nameId = R.string.app_txn_name_cash;
                break;
            case "Cashback":
                nameId = R.string.app_txn_name_cashback;
                break;
            case "Refund":
                nameId = R.string.app_txn_name_refund;
                break;
            case "VoidSale":
                nameId = R.string.app_txn_name_void_sale;
                break;
            case "Balance":
                nameId = R.string.app_txn_name_balance;
                break;
            case "PreAuth":
                nameId = R.string.app_txn_name_pre_auth;
                break;
            case "AuthComplete":
                nameId = R.string.app_txn_name_auth_complete;
                break;
            case "VoidPreAuth":
                nameId = R.string.app_txn_name_void_pre_auth;
                break;
            case "VoidAuthComplete":
                nameId = R.string.app_txn_name_void_auth_complete;
                break;
            case "Settle":
                nameId = R.string.app_txn_name_settle;
                break;
            case "CashRefund":
                nameId = R.string.app_txn_name_cash_refund;
                break;
            case "CashAdvance":
                nameId = R.string.app_txn_name_cash_advance;
                break;
            case "ScanPay":
                nameId = R.string.app_txn_name_scan;
                break;
            case "QrRefund":
                nameId = R.string.app_txn_name_qr_refund;
                break;
            case "QrCode":
                nameId = R.string.app_txn_name_qr_code;
                break;
            case "FingerprintSale":
                nameId = R.string.app_txn_name_fingerprint_sale;
                break;
            default:
                break;
        }
        if (nameId == 0) {
            return null;
        }
        return App.getAppString(nameId);
    }

    /**
     * Only the eight listed types can appear on the charge menu. Each key defaults to true when
     * never stored, so a fresh terminal shows all eight. Null and other types give false.
     */
    public static boolean requiredDisplayOnChargeMenu(String strTransType) {
        if (strTransType == null) {
            return false;
        }
        switch (strTransType) {
            case "Sale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SALE_ON_CHARGE, true);
            case "PreAuth":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_PRE_AUTH_ON_CHARGE, true);
            case "CashSale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CASH_SALE_ON_CHARGE, true);
            case "NfcSale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE, true);
            case "QrCode":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_QR_PAY_ON_CHARGE, true);
            case "ScanPay":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SCAN_ON_CHARGE, true);
            case "FingerprintSale":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE, true);
            case "Cashback":
                return TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CASHBACK_ON_CHARGE, true);
            default:
                break;
        }
        return false;
    }



    /**
     * Returns the key that support() reads, or null for types support() treats as always enabled.
     * support() also checks hardware for NfcSale and FingerprintSale, which this key does not
     * reflect.
     */
    public static String getTxnSwitchKey(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        switch (strTransType) {
            case "Sale":
                return ParamsConst.PARAMS_KEY_TXN_SALE;
            case "VoidSale":
                return ParamsConst.PARAMS_KEY_TXN_VOID;
            case "Refund":
                return ParamsConst.PARAMS_KEY_TXN_REFUND;
            case "PreAuth":
            case "AuthComplete":
            case "VoidPreAuth":
            case "VoidAuthComplete":
                return ParamsConst.PARAMS_KEY_TXN_PREAUTH;
            case "Balance":
                return ParamsConst.PARAMS_KEY_TXN_BALANCE;
            case "CashSale":
            case "CashRefund":
                return ParamsConst.PARAMS_KEY_TXN_CASH_SALE;
            case "NfcSale":
                return ParamsConst.PARAMS_KEY_TXN_NFC_TAG;
            case "QrCode":
                return ParamsConst.PARAMS_KEY_TXN_QR_PAY;
            case "ScanPay":
                return ParamsConst.PARAMS_KEY_TXN_SCAN_PAY;
            case "QrRefund":
                return ParamsConst.PARAMS_KEY_TXN_QR_REFUND;
            case "FingerprintSale":
                return ParamsConst.PARAMS_KEY_TXN_FINGERPRINT_SALE;
            case "Cashback":
                return ParamsConst.PARAMS_KEY_TXN_CASHBACK;
            case "CashAdvance":
                return ParamsConst.PARAMS_KEY_TXN_CASH_ADVANCE;
            default:
                break;
        }
        return null;
    }

    /**
     * Same keys as requiredDisplayOnChargeMenu(). Null means the type never shows on the charge
     * menu.
     */
    public static String getTxnDisplayOnChargeMenuKey(String strTransType) {
        if (strTransType == null) {
            return null;
        }
        switch (strTransType) {
            case "Sale":
                return ParamsConst.PARAMS_KEY_SALE_ON_CHARGE;
            case "PreAuth":
                return ParamsConst.PARAMS_KEY_PRE_AUTH_ON_CHARGE;
            case "CashSale":
                return ParamsConst.PARAMS_KEY_CASH_SALE_ON_CHARGE;
            case "NfcSale":
                return ParamsConst.PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE;
            case "QrCode":
                return ParamsConst.PARAMS_KEY_QR_PAY_ON_CHARGE;
            case "ScanPay":
                return ParamsConst.PARAMS_KEY_SCAN_ON_CHARGE;
            case "FingerprintSale":
                return ParamsConst.PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE;
            case "Cashback":
                return ParamsConst.PARAMS_KEY_CASHBACK_ON_CHARGE;
            default:
                break;
        }
        return null;
    }
}
