package com.selveto.hipay.base.utils.currency;

import java.util.Currency;
import java.util.Locale;

/**
 * ISO 4217 currencies by their numeric code (e.g. "840"), as the terminal settings and the host
 * messages carry them.
 */
public class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * @param numericCode the ISO 4217 numeric code; "36" and "036" are the same.
     * @return the currency, or null when the code is empty or names no currency.
     */
    public static CurrencyBean getCurrency(String numericCode) {
        if (numericCode == null || numericCode.trim().isEmpty()) {
            return null;
        }
        int code;
        try {
            code = Integer.parseInt(numericCode.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == code) {
                return new CurrencyBean(currency);
            }
        }
        return null;
    }

    /**
     * @return the symbol of the currency (e.g. "$" for "840"), or "" when the code names no
     * currency.
     */
    public static String getCurrencySymbol(String numericCode) {
        CurrencyBean currency = getCurrency(numericCode);
        return currency == null ? "" : currency.getSymbol();
    }

    public static class CurrencyBean {
        private final String alphaCode;
        private final String numericCode;
        private final String symbol;

        CurrencyBean(Currency currency) {
            this.alphaCode = currency.getCurrencyCode();
            this.numericCode = String.format(Locale.US, "%03d", currency.getNumericCode());
            this.symbol = currency.getSymbol(Locale.US);
        }

        /**
         * @return the three-letter code, e.g. "USD".
         */
        public String getAlphaCode() {
            return alphaCode;
        }

        /**
         * @return the three-digit code, e.g. "840".
         */
        public String getNumericCode() {
            return numericCode;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
