/*
 * Holds the result of a currency conversion. The converted amount and fee are kept as long values,
 * and the target currency, exchange rate and markup rate are kept as strings exactly as given,
 * with no parsing or validation. Every field can be changed through its setter.
 */
package acquire.bizcontract;

public class DccInfo {
    // Exchange amount
    private long convertedAmount;

    // Exchange currency code
    private String targetCurrencyCode;

    // Exchange rate
    private String exchangeRate;

    // Markup rate
    private String markupRate;

    // Exchange fee
    private long feeAmount;

    // Constructor
    public DccInfo() {
    }

    /**
     * Leaves convertedAmount and feeAmount at 0 until their setters fill them.
     */
    public DccInfo(String targetCurrencyCode, String exchangeRate, String markupRate) {
        this.targetCurrencyCode = targetCurrencyCode;
        this.exchangeRate = exchangeRate;
        this.markupRate = markupRate;
    }

    public DccInfo(long convertedAmount, String targetCurrencyCode, String exchangeRate, String markupRate,
                   long feeAmount) {
        this.convertedAmount = convertedAmount;
        this.targetCurrencyCode = targetCurrencyCode;
        this.exchangeRate = exchangeRate;
        this.markupRate = markupRate;
        this.feeAmount = feeAmount;
    }

    // Getters and Setters
    public long getConvertedAmount() {
        return convertedAmount;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(String markupRate) {
        this.markupRate = markupRate;
    }

    public long getFeeAmount() {
        return feeAmount;
    }

    /**
     * Accepts any long, including zero or negative values; nothing here links it to feeAmount.
     */
    public void setConvertedAmount(long convertedAmount) {
        this.convertedAmount = convertedAmount;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFeeAmount(long feeAmount) {
        this.feeAmount = feeAmount;
    }

    @Override
    public String toString() {
        // The text is labelled DccDetail and prints markupRate under the name feeRate, so log
        // searches must use those labels.
        return "DccDetail{" +
                "convertedAmount=" + convertedAmount +
                ", targetCurrencyCode='" + targetCurrencyCode + '\'' +
                ", exchangeRate='" + exchangeRate + '\'' +
                ", feeRate='" + markupRate + '\'' +
                ", feeAmount=" + feeAmount +
                '}';
    }
}
