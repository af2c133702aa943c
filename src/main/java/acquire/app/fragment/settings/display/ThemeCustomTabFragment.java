/*
 * Edits one color as separate RGB and alpha parts. The picker sets the low 24 bits, the slider
 * sets the alpha byte, and a hex dialog can set both. Every change goes through updateColor, which
 * merges the parts into an ARGB int, shows it as hex, syncs the slider and reports the color to
 * the ColorChangeListener given to newInstance. The starting color comes from defaultColor and is
 * split into its parts when the view is created.
 */
package acquire.app.fragment.settings.display;

import acquire.app.R;
import acquire.app.databinding.AppFragmentThemeCustomTabBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.slider.LabelFormatter;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.Locale;

public class ThemeCustomTabFragment extends BaseFragment {

    private AppFragmentThemeCustomTabBinding binding;
    private int colorValue;
    private int alphaValue;
    private ColorChangeListener colorChangeListener;
    /**
     * The starting ARGB color, set by newInstance and split into colorValue and alphaValue in
     * onViewCreated.
     */
    private int defaultColor;

    public static ThemeCustomTabFragment newInstance(int defaultColor, ColorChangeListener colorChangeListener) {
        ThemeCustomTabFragment fragment = new ThemeCustomTabFragment();
        fragment.colorChangeListener = colorChangeListener;
        fragment.defaultColor = defaultColor;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentThemeCustomTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateColor runs once here, so the listener already receives the starting color before
        // any user input.
        colorValue = getColorValue(defaultColor);
        alphaValue = getAlphaValue(defaultColor);
        updateColor();
        binding.colorPickerView.setOnColorSelectedListener(color -> {
            // The picker changes only the RGB bits. Any alpha in the picked color is dropped, and
            // the slider's alpha is kept.
            colorValue = getColorValue(color);
            updateColor();
        });
        binding.slider.setLabelFormatter(new LabelFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Slider values are shown as an uppercase hex byte, e.g. 200 becomes "0xC8".
                return "0x" + Integer.toHexString((int) value).toUpperCase();
            }
        });
        binding.slider.addOnChangeListener((slider, value, fromUser) -> {
            // The float is truncated to an int, e.g. 128.0 gives alpha 128 (0x80).
            alphaValue = (int) value;
            updateColor();
        });
        // The dialog opens with the shown text stripped to hex digits, e.g. "# 80FF0000" becomes
        // "80FF0000". It accepts 6 to 8 hex characters.
        binding.cvValue.setOnClickListener(v -> {
            new EditDialog.Builder(mActivity).setTitle(R.string.app_theme_customer_edit_dialog_title)
                    .setDigits("0123456789abcdefABCDEF")
                    .setContent(binding.tvValue.getText().toString().replaceAll("[^0-9a-fA-F]", ""))
                    .setMinLength(6)
                    .setMaxLength(8)
                    .setConfirmButton((editDialog, text) -> {
                        // the last 6 hex digits are the color, any leading digits are the alpha
                        String strAlpha = text.substring(0, text.length() - 6);
                        // Six digits mean no alpha was entered, so the color is fully opaque
                        // (255). With 7 digits the single leading digit is the alpha, e.g.
                        // "8FF0000" gives alpha 0x8 and color 0xFF0000.
                        if (strAlpha.isEmpty()) {
                            alphaValue = 255;
                        } else {
                            // The mask keeps one byte. With at most two alpha digits the value
                            // already lies between 0 and 255.
                            alphaValue = Integer.parseInt(strAlpha, 16) & 0xFF;
                        }
                        String strColor = text.substring(text.length() - 6);
                        colorValue = Integer.parseInt(strColor,16);
                        updateColor();
                        return true;
                    }).setCancelButton(dialog -> {
                    })
                    .show();
        });
    }

    private int getAlphaValue(int colorWithAlpha) {
        // A top byte of zero is read as "no alpha given" and becomes fully opaque: 0x00123456
        // yields 0xFF and 0x80123456 yields 0x80. The shift is signed, so 0xFF123456 gives -1
        // before masking and 255 after it.
        if ((colorWithAlpha >> 24) == 0) {
            return 0xFF;
        }
        return (colorWithAlpha >> 24) & 0xFF;
    }

    private int getColorValue(int colorWithAlpha) {
        return colorWithAlpha & 0xFFFFFF;
    }

    private int mergeAlphaColor(int alphaValue, int colorValue) {
        // For example, alpha 0x80 and color 0x123456 merge to 0x80123456, which is a negative int.
        // That is fine, since Android colors are ARGB ints.
        return (alphaValue << 24) | (colorValue & 0xFFFFFF);
    }

    private void updateColor() {
        int color = mergeAlphaColor(alphaValue, colorValue);
        // Always eight uppercase hex digits after a "# " prefix, e.g. "# 80123456". The dialog
        // later strips the prefix again.
        binding.tvValue.setText(String.format(Locale.getDefault(), "# %08X", color));
        // The text is drawn with the fully opaque version of the RGB part, so it stays readable at
        // any alpha.
        binding.tvValue.setTextColor(colorValue | 0xFF000000);
        binding.slider.setValue(alphaValue);
        // Called on every change, including the first call from onViewCreated, so a listener must
        // be passed to newInstance.
        colorChangeListener.onChange(color);
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    public interface ColorChangeListener {
        void onChange(int color);
    }
}
