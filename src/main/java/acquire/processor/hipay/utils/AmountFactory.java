/*
 * Maps a transaction type name to the way it changes the stored amounts: a direction (add or
 * reduce) and a target (paid or authorised). Both single getters read from one two-element array
 * built by getAmountDirectionTarget.
 */
package acquire.processor.hipay.utils;

import acquire.bizcontract.AmountDirection;
import acquire.bizcontract.AmountTarget;

public class AmountFactory {

    /**
     * @param transType, which transaction type
     * @return 1: +, -1: -, 0: no change
     */
    public static int getAmountDirection(String transType) {
        return getAmountDirectionTarget(transType)[0];
    }

    /**
     * @param transType, which transaction type
     * @return 1: total, 2: preAuth, 0: no change
     */
    public static int getAmountTarget(String transType) {
        return getAmountDirectionTarget(transType)[1];
    }

    /**
     * Returns {direction, target}. The match is exact and case-sensitive, so "VoidSale" gives
     * {REDUCE, PAID} while "voidsale", null or any name not listed gives {0, 0}, meaning no
     * change.
     */
    public static int[] getAmountDirectionTarget(String transType) {
        if (transType == null) {
            return new int[]{0, 0};
        }
        switch (transType) {
            case "Sale":
            case "Cashback":
            case "CashAdvance":
            case "NfcSale":
            case "AuthComplete":
            case "ScanPay":
            case "QrCode":
            case "CashSale":
            case "FingerprintSale":
                return new int[]{AmountDirection.ADD, AmountTarget.PAID};

            case "VoidSale":
            case "Refund":
            case "VoidAuthComplete":
            case "QrRefund":
            case "CashRefund":
                return new int[]{AmountDirection.REDUCE, AmountTarget.PAID};

            // PreAuth is the only type that adds to the AUTH target; only VoidPreAuth reduces it.
            case "PreAuth":
                return new int[]{AmountDirection.ADD, AmountTarget.AUTH};

            case "VoidPreAuth":
                return new int[]{AmountDirection.REDUCE, AmountTarget.AUTH};

            default:
                return new int[]{0, 0};
        }
    }
}
