// Stand-in for the device SDK (NSDK) PIN entry parameters.
package com.newland.nsdk.core.api.internal.pinentry;

import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;

public class PINEntryParameters {
    private PINBlockMode pinBlockMode = PINBlockMode.ISO9564_0;
    private int minPINLen = 4;
    private int maxPINLen = 12;
    private byte[] pinLengthRange;
    private boolean checkIcPresent;

    public PINBlockMode getPINBlockMode() {
        return pinBlockMode;
    }

    public void setPINBlockMode(PINBlockMode pinBlockMode) {
        if (pinBlockMode != null) {
            this.pinBlockMode = pinBlockMode;
        }
    }

    public int getMinPINLen() {
        return minPINLen;
    }

    public void setMinPINLen(int minPINLen) {
        this.minPINLen = minPINLen;
    }

    public int getMaxPINLen() {
        return maxPINLen;
    }

    public void setMaxPINLen(int maxPINLen) {
        this.maxPINLen = maxPINLen;
    }

    public byte[] getPINLengthRange() {
        return pinLengthRange;
    }

    public void setPINLengthRange(byte[] pinLengthRange) {
        this.pinLengthRange = pinLengthRange;
    }

    public boolean isCheckIcPresent() {
        return checkIcPresent;
    }

    public void setCheckIcPresent(boolean checkIcPresent) {
        this.checkIcPresent = checkIcPresent;
    }

    /**
     * True when a PIN of this many digits may be entered: the explicit length list wins over the
     * min/max pair. A zero length (bypass) is only allowed when the list contains 0.
     */
    public boolean acceptsLength(int len) {
        if (pinLengthRange != null && pinLengthRange.length > 0) {
            for (byte b : pinLengthRange) {
                if (b == len) {
                    return true;
                }
            }
            return false;
        }
        return len >= minPINLen && len <= maxPINLen;
    }
}
