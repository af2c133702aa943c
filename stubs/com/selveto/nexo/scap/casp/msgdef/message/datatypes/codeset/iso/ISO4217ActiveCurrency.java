/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.iso;

/**
 * ISO 4217 currencies: alpha code, numeric code and minor unit digits. Only a common subset.
 */
public enum ISO4217ActiveCurrency {
    USD("840", 2),
    EUR("978", 2),
    GBP("826", 2),
    CNY("156", 2),
    HKD("344", 2),
    JPY("392", 0),
    SGD("702", 2),
    AUD("036", 2),
    CAD("124", 2),
    CHF("756", 2),
    MYR("458", 2),
    THB("764", 2),
    INR("356", 2),
    BRL("986", 2),
    MXN("484", 2),
    ZAR("710", 2),
    AED("784", 2),
    SAR("682", 2),
    RUB("643", 2),
    KRW("410", 0);

    /** Numeric code, e.g. "840" */
    public final String code;

    /** Digits after the decimal point */
    public final int minorUnit;

    ISO4217ActiveCurrency(String code, int minorUnit) {
        this.code = code;
        this.minorUnit = minorUnit;
    }

    /**
     * @param code numeric ("840") or alpha ("USD") code
     * @return the currency, or null when the code is null or unknown.
     */
    public static ISO4217ActiveCurrency getCurrencyByCode(String code) {
        if (code == null) {
            return null;
        }
        for (ISO4217ActiveCurrency currency : values()) {
            if (currency.code.equals(code) || currency.name().equalsIgnoreCase(code)) {
                return currency;
            }
        }
        return null;
    }
}
