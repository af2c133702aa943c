/*
 * Holds the fixed inputs for one fingerprint capture. The template mode and finger type are handed
 * to the extract listener's readyNfcDetected call. The total amount and currency code are shown on
 * the capture screen. The listener is the object that actually runs the capture. All fields are
 * final and only set by the constructor.
 */
package acquire.hipay.fragment.fingerprint;

import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;

public class FingerExtractFragmentArgs {

    private final String templateMode;

    private final String fingerType;

    private final String fileSaveName;

    /**
     * Formatted by AmountUtils.formatAmount together with the symbol looked up from currencyCode.
     */
    private final long totalAmount;

    private final String currencyCode;

    /**
     * Its readyNfcDetected is called once per startFingerExtract, receiving finger type, template
     * mode and a processing listener.
     */
    private final FingerprintExtractListener fingerprintExtractListener;


    public FingerExtractFragmentArgs(String templateMode, String fingerType, String fileSaveName, long totalAmount,String currencyCode, FingerprintExtractListener fingerprintExtractListener) {
        this.templateMode = templateMode;
        this.fingerType = fingerType;
        this.fileSaveName = fileSaveName;
        this.totalAmount = totalAmount;
        this.currencyCode = currencyCode;
        this.fingerprintExtractListener = fingerprintExtractListener;
    }

    public String getTemplateMode() {
        return templateMode;
    }

    public String getFingerType() {
        return fingerType;
    }

    public String getFileSaveName() {
        return fileSaveName;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public FingerprintExtractListener getFingerprintExtractListener() {
        return fingerprintExtractListener;
    }
}
