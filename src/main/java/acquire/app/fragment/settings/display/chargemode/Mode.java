/*
 * Fixed catalogue of the charge-mode cards offered in settings. Each constant pairs a ChargeMode
 * ordinal, which is the value stored as the terminal's charge mode, with a title string, a
 * description string and a sample drawable that the list adapter binds onto a card.
 */
package acquire.app.fragment.settings.display.chargemode;

import acquire.app.R;
import acquire.app.bean.ChargeMode;

public enum Mode {
    SMART(ChargeMode.KEYPAD_AND_PRODUCT.ordinal(), R.string.app_display_charge_mode_smart,
            R.string.app_display_charge_mode_smart_desc, R.drawable.app_charge_mode_smart),
    CLASSIC(ChargeMode.CLASSIC_ACQUIRE.ordinal(), R.string.app_display_charge_mode_classic_acquire,
            R.string.app_display_charge_mode_classic_acquire_desc, R.drawable.app_charge_mode_classic),
    QUICK(ChargeMode.QUICK_AMOUNT.ordinal(), R.string.app_display_charge_mode_quick_amount,
            R.string.app_display_charge_mode_quick_amount_desc, R.drawable.app_charge_mode_quick),
    ;

    /**
     * Holds a ChargeMode ordinal, not this enum's own ordinal. The adapter compares it with the
     * stored charge-mode value to find the selected card.
     */
    private int model;
    private int mode;
    private int desc;
    private int ivId;

    Mode(int model, int mode, int desc, int id) {
        this.model = model;
        this.mode = mode;
        this.desc = desc;
        this.ivId = id;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The setters change the enum constant itself, so any change is seen by every user of that
     * constant.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDesc() {
        return desc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public int getIvId() {
        return ivId;
    }

    public void setIvId(int ivId) {
        this.ivId = ivId;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
