package acquire.hipay.fragment.nfc;

import com.newland.channel.base.callback.nfc.NfcUiUpdateListener;

/**
 * What the NFC tag screen needs: the prompt, the amount and the pay URL to emulate as a tag.
 */
public class NfcFragmentArgs {
    /** String resource of the prompt */
    private int prompt;
    private long amount;
    private String currencyCode;
    /** URL written into the emulated NFC tag */
    private String url;
    private NfcUiUpdateListener nfcUiUpdateListener;

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public NfcUiUpdateListener getNfcUiUpdateListener() {
        return nfcUiUpdateListener;
    }

    public void setNfcUiUpdateListener(NfcUiUpdateListener nfcUiUpdateListener) {
        this.nfcUiUpdateListener = nfcUiUpdateListener;
    }
}
