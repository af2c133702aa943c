package acquire.hipay.fragment.input;

import com.selveto.hapay.uikit.widget.CharacterFilter;

/**
 * What the text input screen asks for: title, hint, keyboard type, allowed length and characters.
 */
public class InputInfoFragmentArgs {
    private String title;
    private String hint;
    /** An {@link android.text.InputType} value; 0 means plain text */
    private int inputType;
    private int minLen;
    /** 0 means no upper limit */
    private int maxLen;
    /** Allowed characters, null for any */
    private CharacterFilter filters;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getMinLen() {
        return minLen;
    }

    public void setMinLen(int minLen) {
        this.minLen = minLen;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public CharacterFilter getFilters() {
        return filters;
    }

    public void setFilters(CharacterFilter filters) {
        this.filters = filters;
    }
}
