/*
 * Common activity base that sets up the window and locale and owns the BaseFragmentManager that
 * subclasses use to show fragments. onCreate creates the manager, lays the content out edge to
 * edge with transparent bars, keeps the screen on and hides the navigation bar. attachBaseContext
 * applies the language held by AccessibilityPinManager.
 */
package com.newland.accessibility.pin.lib.ui.base;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.ui.mvvm.BaseMVVMActivity;
import com.newland.accessibility.pin.lib.utils.ResourceUtil;

import java.util.Objects;

public abstract class BaseActivity<B extends ViewBinding, V extends ViewModel> extends BaseMVVMActivity<B, V> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NLLog.e("[onCreate]");
        // App-wide setting: night mode then follows the system setting, which isNightMode also
        // reads to pick the status bar icon shade.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        NLLog.e("[isDarkMode]" + isNightMode());
        // Created before super.onCreate so it already exists when setup inside super.onCreate or a
        // subclass asks for it.
        baseFragmentManager = new BaseFragmentManager();
        super.onCreate(savedInstanceState);
        setupSystemBars();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(getWindow(), window.getDecorView());
        // The navigation bar stays hidden and comes back only briefly on a swipe from the edge.
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }


    @Override
    protected void attachBaseContext(Context base) {
        NLLog.d("[attachBaseContext]");
        Configuration config = base.getResources().getConfiguration();
        Context context = base.createConfigurationContext(config);
        // Throws NullPointerException if AccessibilityPinManager has no instance yet, so the
        // manager must be set up before this activity starts.
        context = ResourceUtil.setLanguage(context, Objects.requireNonNull(AccessibilityPinManager.getInstance()).getLanguage());
        super.attachBaseContext(context);
    }

    private void setupSystemBars() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
        // With decor fitting off, content draws behind both bars. The listener below pads only the
        // bottom, by the navigation bar height, and sets the top padding to 0 so content stays
        // under the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), 0, v.getPaddingRight(), navigationBarHeight);
            return insets;
        });
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        if (controller != null) {
            boolean isLightBackground = !isNightMode();
            // A light background (not night mode) asks for dark status bar icons.
            controller.setAppearanceLightStatusBars(isLightBackground);
        }
    }

    @Override
    protected void onDestroy() {
        NLLog.e("[onDestroy]");
        super.onDestroy();

    }

    private BaseFragmentManager baseFragmentManager;


    public BaseFragmentManager getBaseFragmentManager() {
        return baseFragmentManager;
    }

    public boolean isNightMode() {
        UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // True only for MODE_NIGHT_YES; automatic and custom modes count as not night.
        return uiManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

}
