/*
 * Holds the inputs a card-reading screen is built from. The entry-mode bit mask, the shared
 * transaction bean and the card-processing listener are fixed at construction. Flags for
 * animation, skipping card confirmation, accessibility mode and type, and an external PIN pad are
 * set later through setters, and default to false or zero until then.
 */
package acquire.hipay.fragment.card;

import acquire.hipay.bean.PubBean;

import com.newland.channel.base.callback.CardProcessingListener;

public class CardFragmentArgs {

    /**
     * Bit mask of allowed entry modes. The bits are the ones listed in CardViewModel, plus bit 8,
     * which the fragment reads as manual entry.
     */
    private final int supportEntry;
    private final PubBean pubBean;
    private final CardProcessingListener cardProcessingListener;
    private boolean animation;
    private boolean cardConfirmSkip;
    private boolean supportAccessibility;
    private int accessibilityType;
    private boolean extPinPad;

    public CardFragmentArgs(int supportEntry, PubBean pubBean, CardProcessingListener cardProcessingListener) {
        this.supportEntry = supportEntry;
        this.pubBean = pubBean;
        this.cardProcessingListener = cardProcessingListener;
    }

    public boolean isAnimation() {
        return animation;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public boolean isCardConfirmSkip() {
        return cardConfirmSkip;
    }

    public void setCardConfirmSkip(boolean cardConfirmSkip) {
        this.cardConfirmSkip = cardConfirmSkip;
    }

    public int getSupportEntry() {
        return supportEntry;
    }

    public PubBean getPubBean() {
        return pubBean;
    }

    /**
     * Returns the listener passed to the constructor as cardProcessingListener. CardViewModel
     * calls it to start card reading.
     */
    public CardProcessingListener getCardUiUpdateListener() {
        return cardProcessingListener;
    }

    public boolean isSupportAccessibility() {
        return supportAccessibility;
    }

    public void setSupportAccessibility(boolean supportAccessibility) {
        this.supportAccessibility = supportAccessibility;
    }

    public int getAccessibilityType() {
        return accessibilityType;
    }

    public void setAccessibilityType(int accessibilityType) {
        this.accessibilityType = accessibilityType;
    }

    public boolean isExtPinPad() {
        return extPinPad;
    }

    public void setExtPinPad(boolean extPinPad) {
        this.extPinPad = extPinPad;
    }

}
