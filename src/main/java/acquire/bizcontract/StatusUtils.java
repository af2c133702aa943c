/*
 * Controls how activities draw under the system status and navigation bars, and pads views so
 * their content clears those bars. On a fixed list of device models, both bars are hidden and
 * return only on swipe. On other devices, edge-to-edge drawing is enabled and the bar sizes
 * reported to the decor view are cached in two static fields. addStatusBarInsets and
 * addNavigationBarInsets use those cached sizes to pad a view immediately. If nothing is cached
 * yet, padding waits for the view's own inset callback.
 */
package acquire.bizcontract;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class StatusUtils {
    /**
     * Last nonzero status bar top inset seen. It is null until a callback reports one, and it is
     * shared across all activities.
     */
    private static Integer statusBarPaddingTop;
    private static Integer navigationBarPaddingBottom;

    public static boolean requireFullScreen() {
        // Exact model-name matches. On these models the bars are hidden instead of padded around.
        return Build.MODEL.equals("P70") || Build.MODEL.equals("P300")
                || "R25P".equals(Build.MODEL)
                || "X70".equals(Build.MODEL)
                || "U200QR".equals(Build.MODEL);
    }

    public static void fitStatusNavigation(ComponentActivity activity) {
        if (requireFullScreen()) {
            Window window = activity.getWindow();
            // Lets window content extend behind the system bars.
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(window, window.getDecorView());
            windowInsetsController.hide(androidx.core.view.WindowInsetsCompat.Type.statusBars()
                    | androidx.core.view.WindowInsetsCompat.Type.navigationBars());
            // A swipe reveals the bars temporarily instead of leaving them shown.
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            EdgeToEdge.enable(activity);
            // This listener only records sizes. It returns the insets unchanged so child views
            // still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (v, insets) -> {
                Insets statusBarInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
                // Zero values are ignored, so an earlier nonzero size stays cached, for example
                // while bars are hidden.
                if (statusBarInsets.top > 0) {
                    statusBarPaddingTop = statusBarInsets.top;
                }
                Insets navigationBarInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars());
                if (navigationBarInsets.bottom > 0) {
                    navigationBarPaddingBottom = navigationBarInsets.bottom;
                }
                return insets;
            });
        }
    }

    public static void addStatusBarInsets(View topView) {
        // The original paddings are captured once, so each callback adds the inset to them instead
        // of stacking. For example, top padding 8 with inset 24 gives 32 on every pass.
        int initialPaddingLeft = topView.getPaddingLeft();
        int initialPaddingTop  =topView.getPaddingTop();
        int initialPaddingRight = topView.getPaddingRight();
        int initialPaddingBottom = topView.getPaddingBottom();
        // Applies the cached height now, before any inset callback reaches this view.
        if (statusBarPaddingTop != null) {
            topView.setPadding(initialPaddingLeft, initialPaddingTop + statusBarPaddingTop, initialPaddingRight, initialPaddingBottom);
        }
        ViewCompat.setOnApplyWindowInsetsListener(topView, (v, insets) -> {
            Insets safeInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
            v.setPadding(initialPaddingLeft, initialPaddingTop + safeInsets.top, initialPaddingRight, initialPaddingBottom);
            // Unlike the decor view listener, this stores zero as well.
            statusBarPaddingTop = safeInsets.top;
            return insets;
        });
        // Asks for a fresh inset pass so the listener runs even if insets were already dispatched.
        ViewCompat.requestApplyInsets(topView);
    }

    public static void addNavigationBarInsets(View bottomView) {
        int initialPaddingLeft = bottomView.getPaddingLeft();
        int initialPaddingTop = bottomView.getPaddingTop();
        int initialPaddingRight = bottomView.getPaddingRight();
        int initialPaddingBottom = bottomView.getPaddingBottom();
        // Only a fixed positive height is kept. WRAP_CONTENT and MATCH_PARENT are negative
        // constants, and missing layout params give 0, so neither case resizes later.
        int originalHeight = bottomView.getLayoutParams() == null ? 0 : bottomView.getLayoutParams().height;
        if (navigationBarPaddingBottom != null) {
            bottomView.setPadding(initialPaddingLeft, initialPaddingTop, initialPaddingRight, initialPaddingBottom + navigationBarPaddingBottom);
        }
        ViewCompat.setOnApplyWindowInsetsListener(bottomView, (v, insets) -> {
            Insets safeInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars());
            // The callback also adds left and right navigation bar insets, which the cached
            // padding above does not.
            v.setPadding(initialPaddingLeft + safeInsets.left, initialPaddingTop, initialPaddingRight + safeInsets.right, initialPaddingBottom + safeInsets.bottom);
            navigationBarPaddingBottom = safeInsets.bottom;
            if (originalHeight > 0) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // A fixed height grows by the bottom inset so the padding does not squeeze the
                // content. For example, 56 plus a 48 inset gives 104.
                params.height = originalHeight + safeInsets.bottom;
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(bottomView);
    }

    public static void setStatusTextColor(ComponentActivity activity, boolean isDark) {
        // Skipped on full-screen models because their status bar is hidden. Passing true requests
        // dark icons suited to a light bar.
        if (!requireFullScreen()) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
            insetsController.setAppearanceLightStatusBars(isDark);
        }
    }
}
