/*
 * A PIN keyboard whose layout comes from the layoutId XML attribute. Its views are located by
 * resource id name, not by compile-time ids. The constructor inflates the layout into the view
 * itself and maps the v_ named views to the AbstractKeyboard key codes. setPinPadUiParams then
 * restyles the digit buttons and the four function buttons from a map of optional values keyed by
 * PinPadUiParamKey. A value that is absent, of the wrong type or zero leaves the layout's own
 * styling in place.
 */
package com.newland.accessibility.pin.lib.ui.widget.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.newland.accessibility.pin.basic.constant.PinPadUiParamKey;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.utils.VectorColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomKeyboard extends AbstractKeyboard {

    /**
     * Resource id names that a layout must use for its clickable key views. Each is resolved at
     * runtime in the app's package.
     */
    public static final String V_0 = "v_0";
    public static final String V_1 = "v_1";
    public static final String V_2 = "v_2";
    public static final String V_3 = "v_3";
    public static final String V_4 = "v_4";
    public static final String V_5 = "v_5";
    public static final String V_6 = "v_6";
    public static final String V_7 = "v_7";
    public static final String V_8 = "v_8";
    public static final String V_9 = "v_9";
    public static final String V_ENTER = "v_enter";
    public static final String V_CANCEL = "v_cancel";
    public static final String V_CLEAR = "v_clear";

    public static final String V_BACKSPACE = "v_backspace";

    /**
     * Names of the optional label views inside the function buttons; these receive text color and
     * size.
     */
    public static final String TV_ENTER = "tv_enter";
    public static final String TV_CANCEL = "tv_cancel";
    public static final String TV_CLEAR = "tv_clear";
    public static final String TV_BACKSPACE = "tv_backspace";

    /**
     * Names of the optional icon views inside the function buttons; these receive the text color
     * through VectorColorUtils.
     */
    public static final String IV_ENTER = "iv_enter";
    public static final String IV_CANCEL = "iv_cancel";
    public static final String IV_CLEAR = "iv_clear";
    public static final String IV_BACKSPACE = "iv_backspace";

    private Context context;
    /**
     * Read from the CustomKeyboard_layoutId attribute. It stays 0 when the attribute is absent.
     */
    private int layoutId;

    /**
     * Because the layout is inflated with attachToRoot true, LayoutInflater returns the root
     * passed in, so this holds the keyboard itself.
     */
    private View rootView;
    public CustomKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This assignment must come before initKeyboardKeyMapping, because getResId reads this
        // field; the superclass constructor has already run with it unset.
        this.context=context;
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomKeyboard,defStyleAttr,0);
        layoutId=typedArray.getResourceId(R.styleable.CustomKeyboard_layoutId,0);
        typedArray.recycle();
        initKeyboardKeyMapping(context);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomKeyboard);
        layoutId=typedArray.getResourceId(R.styleable.CustomKeyboard_layoutId,0);
        typedArray.recycle();
        initKeyboardKeyMapping(context);
    }

    /**
     * Passes a null attribute set, so no layoutId attribute can be read and layoutId keeps its
     * default of 0.
     */
    public CustomKeyboard(Context context) {
        this(context, null);
    }

    protected void initKeyboardKeyMapping(final Context context) {
        // The mappings below resolve view ids by name in this layout, so the inflation has to come
        // first for click handlers and styling to find the views.
        rootView=LayoutInflater.from(context).inflate(layoutId,this,true);
        mapKey(getResId(V_0), K_0);
        mapKey(getResId(V_1), K_1);
        mapKey(getResId(V_2), K_2);
        mapKey(getResId(V_3), K_3);

        mapKey(getResId(V_4), K_4);
        mapKey(getResId(V_5), K_5);
        mapKey(getResId(V_6), K_6);
        mapKey(getResId(V_7), K_7);

        mapKey(getResId(V_8), K_8);
        mapKey(getResId(V_9), K_9);
        mapKey(getResId(V_ENTER), K_ENTER);
        mapKey(getResId(V_CANCEL), K_CANCEL);

        mapKey(getResId(V_CLEAR), K_CLEAN);
        mapKey(getResId(V_BACKSPACE), K_BACKSPACE);
    }
    /**
     * Left empty: this hook runs inside the superclass constructor, before context and layoutId
     * are assigned, so all setup happens in initKeyboardKeyMapping instead.
     */
    @Override
    protected void initData(Context context) {}

    /**
     * Resources.getIdentifier returns 0 when no id of that name exists in the app package.
     */
    private int getResId(String idName){
        return context.getResources().getIdentifier(idName,"id",context.getPackageName());
    }


    /**
     * A null map changes nothing. Each group reads its own keys, so any subset of settings may be
     * supplied and the rest stay as the layout defines them.
     */
    public void setPinPadUiParams(Map<String, Object> pinPadUiParams) {
        if (pinPadUiParams == null) {
            return;
        }
        // 数字键盘ui设置
        setNumberButtonUi(pinPadUiParams);
        // 取消按钮ui设置
        setCancelButtonUi(pinPadUiParams);
        // 确认按钮ui设置
        setEnterButtonUi(pinPadUiParams);
        // 回退按钮ui设置
        setBackspaceButtonUi(pinPadUiParams);
        // 清除按钮ui设置
        setClearButtonUi(pinPadUiParams);
    }


    /**
     * Colors must be Integer and the size must be Float; for example, a size passed as Integer 20
     * fails the instanceof check and is ignored.
     */
    private void setNumberButtonUi(Map<String, Object> pinPadUiParams) {
        int keyBgColor = 0, keyTextColor = 0;
        float keyTextSize = 0;
        if (pinPadUiParams.containsKey(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR) && pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR) instanceof Integer) {
            keyBgColor = (int) pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_BACKGROUND_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR) && pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR) instanceof Integer) {
            keyTextColor = (int) pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_TEXT_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.NUMBER_BUTTON_TEXT_SIZE) && pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_TEXT_SIZE) instanceof Float) {
            keyTextSize = (float) pinPadUiParams.get(PinPadUiParamKey.NUMBER_BUTTON_TEXT_SIZE);
        }

        List<TextView> viewList=new ArrayList<>();

        TextView btn0 = rootView.findViewById(getResId(V_0));
        TextView btn1 = rootView.findViewById(getResId(V_1));
        TextView btn2 = rootView.findViewById(getResId(V_2));
        TextView btn3 = rootView.findViewById(getResId(V_3));
        TextView btn4 = rootView.findViewById(getResId(V_4));
        TextView btn5 = rootView.findViewById(getResId(V_5));
        TextView btn6 = rootView.findViewById(getResId(V_6));
        TextView btn7 = rootView.findViewById(getResId(V_7));
        TextView btn8 = rootView.findViewById(getResId(V_8));
        TextView btn9 = rootView.findViewById(getResId(V_9));

        viewList.add(btn0);
        viewList.add(btn1);
        viewList.add(btn2);
        viewList.add(btn3);
        viewList.add(btn4);
        viewList.add(btn5);
        viewList.add(btn6);
        viewList.add(btn7);
        viewList.add(btn8);
        viewList.add(btn9);

        // Missing digit views are skipped, and every found one gets the same settings.
        for(TextView view:viewList){
            if(view!=null){
                // Zero stands for "not set", so the color 0x00000000 can never be applied through
                // this map.
                if (keyBgColor != 0) {
                    view.setBackgroundColor(keyBgColor);
                }
                if (keyTextColor != 0) {
                    view.setTextColor(keyTextColor);
                }
                if(keyTextSize!=0){
                    // TextView.setTextSize(float) takes the value in scaled pixels, so 24f means
                    // 24sp.
                    view.setTextSize(keyTextSize);
                }
            }
        }
    }

    /**
     * Reads the cancel button's three settings with the same type and zero rules as the digits,
     * then applies them.
     */
    private void setCancelButtonUi(Map<String, Object> pinPadUiParams) {
        int cancelBtnBgColor = 0, cancelBtnTextColor = 0;
        float cancelBtnTextSize = 0;
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CANCEL_BUTTON_BACKGROUND_COLOR) && pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_BACKGROUND_COLOR) instanceof Integer) {
            cancelBtnBgColor = (int) pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_BACKGROUND_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR) && pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR) instanceof Integer) {
            cancelBtnTextColor = (int) pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_TEXT_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CANCEL_BUTTON_TEXT_SIZE) && pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_TEXT_SIZE) instanceof Float) {
            cancelBtnTextSize = (float) pinPadUiParams.get(PinPadUiParamKey.CANCEL_BUTTON_TEXT_SIZE);
        }
        setFunctionButtonUi(cancelBtnBgColor, cancelBtnTextColor, cancelBtnTextSize, V_CANCEL);

    }

    /**
     * Same pattern for the enter button, using the ENTER_ keys.
     */
    private void setEnterButtonUi(Map<String, Object> pinPadUiParams) {
        int enterBtnBgColor = 0, enterBtnTextColor = 0;
        float enterBtnTextSize = 0;
        if (pinPadUiParams.containsKey(PinPadUiParamKey.ENTER_BUTTON_BACKGROUND_COLOR) && pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_BACKGROUND_COLOR) instanceof Integer) {
            enterBtnBgColor = (int) pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_BACKGROUND_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR) && pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR) instanceof Integer) {
            enterBtnTextColor = (int) pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_TEXT_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.ENTER_BUTTON_TEXT_SIZE) && pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_TEXT_SIZE) instanceof Float) {
            enterBtnTextSize = (float) pinPadUiParams.get(PinPadUiParamKey.ENTER_BUTTON_TEXT_SIZE);
        }
        setFunctionButtonUi(enterBtnBgColor, enterBtnTextColor, enterBtnTextSize, V_ENTER);
    }

    /**
     * Same pattern for the backspace button, using the BACKSPACE_ keys.
     */
    private void setBackspaceButtonUi(Map<String, Object> pinPadUiParams) {
        int backspaceBtnBgColor = 0, backspaceBtnTextColor = 0;
        float backspaceBtnTextSize = 0;
        if (pinPadUiParams.containsKey(PinPadUiParamKey.BACKSPACE_BUTTON_BACKGROUND_COLOR) && pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_BACKGROUND_COLOR) instanceof Integer) {
            backspaceBtnBgColor = (int) pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_BACKGROUND_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_COLOR) && pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_COLOR) instanceof Integer) {
            backspaceBtnTextColor = (int) pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_SIZE) && pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_SIZE) instanceof Float) {
            backspaceBtnTextSize = (float) pinPadUiParams.get(PinPadUiParamKey.BACKSPACE_BUTTON_TEXT_SIZE);
        }
        setFunctionButtonUi(backspaceBtnBgColor, backspaceBtnTextColor, backspaceBtnTextSize, V_BACKSPACE);
    }

    /**
     * Same pattern for the clear button, using the CLEAR_ keys.
     */
    private void setClearButtonUi(Map<String, Object> pinPadUiParams) {
        int clearBtnBgColor = 0, clearBtnTextColor = 0;
        float clearBtnTextSize = 0;
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CLEAR_BUTTON_BACKGROUND_COLOR) && pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_BACKGROUND_COLOR) instanceof Integer) {
            clearBtnBgColor = (int) pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_BACKGROUND_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CLEAR_BUTTON_TEXT_COLOR) && pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_TEXT_COLOR) instanceof Integer) {
            clearBtnTextColor = (int) pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_TEXT_COLOR);
        }
        if (pinPadUiParams.containsKey(PinPadUiParamKey.CLEAR_BUTTON_TEXT_SIZE) && pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_TEXT_SIZE) instanceof Float) {
            clearBtnTextSize = (float) pinPadUiParams.get(PinPadUiParamKey.CLEAR_BUTTON_TEXT_SIZE);
        }
        setFunctionButtonUi(clearBtnBgColor, clearBtnTextColor, clearBtnTextSize, V_CLEAR);
    }


    /**
     * Picks the container, label and icon views by name from the type, then applies each setting
     * only when its view exists and the value is non-zero. The background goes on the container,
     * text color and size on the label, and the text color also goes to the icon.
     */
    private void setFunctionButtonUi(int bgColor, int textColor, float textSize, String type) {
        View view = null;
        TextView textView = null;
        ImageView imageView = null;
        // An unrecognised type leaves all three views null, so the call changes nothing.
        switch (type) {
            case V_ENTER:
                view = rootView.findViewById(getResId(V_ENTER));
                textView = rootView.findViewById(getResId(TV_ENTER));
                imageView=rootView.findViewById(getResId(IV_ENTER));
                break;
            case V_CANCEL:
                view = rootView.findViewById(getResId(V_CANCEL));
                textView = rootView.findViewById(getResId(TV_CANCEL));
                imageView=rootView.findViewById(getResId(IV_CANCEL));
                break;
            case V_CLEAR:
                view = rootView.findViewById(getResId(V_CLEAR));
                textView = rootView.findViewById(getResId(TV_CLEAR));
                imageView=rootView.findViewById(getResId(IV_CLEAR));
                break;
            case V_BACKSPACE:
                view = rootView.findViewById(getResId(V_BACKSPACE));
                textView = rootView.findViewById(getResId(TV_BACKSPACE));
                imageView=rootView.findViewById(getResId(IV_BACKSPACE));
                break;
        }
        if (view != null && bgColor != 0) {
            view.setBackgroundColor(bgColor);
        }
        if (textView != null && textColor != 0) {
            textView.setTextColor(textColor);
        }
        if (textView != null && textSize != 0) {
            textView.setTextSize(textSize);
        }
        // The icon takes the text color, so one setting colors both the label and the icon.
        if(imageView!=null && textColor != 0) {
            VectorColorUtils.changeVectorColor(imageView,textColor);
        }

    }
}
