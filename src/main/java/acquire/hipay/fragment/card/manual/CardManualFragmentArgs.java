/*
 * Carries the settings for manual card entry: the entry mode, the accepted CVV lengths, the amount
 * as a long and the currency code, each set and read through plain accessors.
 */
package acquire.hipay.fragment.card.manual;

public class CardManualFragmentArgs {
  private int entryMode;
  /**
   * Left null when no CVV is asked for; the fragment's expiry Enter handling checks this.
   */
  private int[] supportCvvLens;
  private long amount;

  private String currencyCode;

  public void setEntryMode(int entryMode) {
    this.entryMode = entryMode;
  }

  public void setSupportCvvLens(int[] supportCvvLens) {
    this.supportCvvLens = supportCvvLens;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public int getEntryMode() {
    return entryMode;
  }

  public long getAmount() {
    return amount;
  }

  public int[] getSupportCvvLens() {
    return supportCvvLens;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }
}
