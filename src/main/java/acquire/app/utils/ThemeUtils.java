/*
 * Saves and applies a two-colour theme through the skin library: a primary colour and a
 * gradient-end colour, each tied to a colour resource. The int overload of loadThemeColor formats
 * both colours as text, stores them in TerminalRepository and applies them. The no-argument
 * overload replays whatever was stored. Both overloads go through changeColor, which parses the
 * strings and hands a resource-to-colour map to SkinManager. resetThemeColor undoes the skin
 * change and clears the stored values.
 */
package acquire.app.utils;

import acquire.app.App;
import acquire.app.R;
import acquire.bizcontract.ParamsConst;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.HashMap;
import java.util.Map;

import npi.skin.SkinManager;

public class ThemeUtils {

    public static int getDefaultPrimaryColor() {
        return SkinManager.getInstance().getOriginalColor(R.color.base_colorPrimary);
    }

    public static int getDefaultSecondaryColor() {
        return SkinManager.getInstance().getOriginalColor(R.color.base_primary_gradient_end);
    }

    public static void resetThemeColor() {
        SkinManager.getInstance().reset();
        // Clearing both keys sends the next no-argument loadThemeColor call into its reset branch.
        TerminalRepository.setString(ParamsConst.PARAMS_KEY_PRIMARY_COLOR, null);
        TerminalRepository.setString(ParamsConst.PARAMS_KEY_SECONDARY_COLOR, null);
    }

    public static void loadThemeColor(int primaryColor, int secondaryColor) {
        final String primaryColorStr = colorIntToText(primaryColor);
        final String secondaryColorStr = colorIntToText(secondaryColor);
        TerminalRepository.setString(ParamsConst.PARAMS_KEY_PRIMARY_COLOR, primaryColorStr);
        TerminalRepository.setString(ParamsConst.PARAMS_KEY_SECONDARY_COLOR, secondaryColorStr);
        changeColor(primaryColorStr, secondaryColorStr);
    }

    public static void loadThemeColor() {
        String primaryColor = TerminalRepository.getString(ParamsConst.PARAMS_KEY_PRIMARY_COLOR);
        String secondColor = TerminalRepository.getString(ParamsConst.PARAMS_KEY_SECONDARY_COLOR);

        // The theme is reset only when both values are empty; a single stored colour is still
        // applied on its own.
        if (TextUtils.isEmpty(primaryColor) && TextUtils.isEmpty(secondColor)) {
            resetThemeColor();
            LoggerUtils.e("load them color failed, color is null!");
            return;
        }

        boolean fms = changeColor(primaryColor, secondColor);
        if (!fms) {
            LoggerUtils.e("load them color failed!" + primaryColor + "," + secondColor);
        }
    }

    private static boolean changeColor(String primaryColor, String secondaryColor) {
        Context context = App.getInstance();
        Map<Integer, Integer> map = new HashMap<>();  
        
        if (!TextUtils.isEmpty(primaryColor)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, and
            // nothing here catches it.
            int targetPrimaryColor = Color.parseColor(primaryColor);
            map.put(R.color.base_colorPrimary, targetPrimaryColor);  
        }

        if (!TextUtils.isEmpty(secondaryColor)) {
            int targetSecondaryColor = Color.parseColor(secondaryColor);
            map.put(R.color.base_primary_gradient_end, targetSecondaryColor);
        }

        if (!map.isEmpty()) {
            SkinManager.getInstance().changeColor(map, context);
            return true;
        } else {  
            return false;  
        }
    }  

    private static String colorIntToText(int color) {
        // Eight hex digits keep the alpha channel, so 0xFF1976D2 becomes "#FF1976D2", a form
        // Color.parseColor reads back.
        return String.format("#%08X", color);
    }
}
