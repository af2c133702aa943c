/*
 * Restarts the skin engine before each test and checks how colour overrides reach views, colour
 * state lists and backgrounds taken from theme attributes. startEngine nulls the static instance
 * fields of SkinManager, SkinManagerInvoke and SkinResources and clears the CustomResources map
 * before SkinManager.init, so each test starts with no overrides. Each change goes through
 * changeColor with a map from colour resource id to ARGB value, and reset brings back the app's
 * own colours. The last test puts a proxy in place of the engine's lifecycle callbacks and lowers
 * SDK_INT while an activity is built, to check the path taken on older Android versions.
 */
package npi.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.SkinChangeUtils;
import com.selveto.hapay.uikit.databinding.UikitDialogMessageBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Collections;

import npi.skin.inner.SkinManagerInvoke;
import npi.skin.utils.SkinResources;
import npi.skin.utils.SkinThemeUtils;

/**
 * The skin engine starts with the app: without a skin file the app's own resources stay in use,
 * and a colour change reaches the views inflated afterwards and is undone by reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinManagerTest {
    /**
     * An empty temporary directory, removed after each test, used as a skin folder that holds no
     * .skin file.
     */
    @Rule
    public TemporaryFolder skinFolder = new TemporaryFolder();

    /**
     * Its content is the message dialog layout, and the tests compare its tvTitle text colour with
     * base_textColorNormal.
     */
    public static class SkinnedActivity extends AppCompatActivity {
        UikitDialogMessageBinding binding;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            binding = UikitDialogMessageBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        }
    }

    @Before
    public void startEngine() throws Exception {
        // The engine is once per process; an earlier test's application may have started it.
        for (Class<?> engine : new Class<?>[] {SkinManager.class, SkinManagerInvoke.class, SkinResources.class}) {
            // Each of these classes keeps its singleton in a static field named instance. Setting
            // that field to null makes init build a fresh one.
            java.lang.reflect.Field instance = engine.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Without this, colour overrides left by an earlier test would carry over into this one.
        npi.skin.inner.CustomResources.clearMap();
        SkinManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startsWithDefaultResourcesAndRepaintsOnColorChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(SkinManager.getInstance());
        // The skin folder holds no .skin file, so nothing is loaded.
        assertFalse(SkinChangeUtils.getInstance().loadSkinApk(app, skinFolder.getRoot().getAbsolutePath()));
        assertNull(SkinChangeUtils.getInstance().getSkinResource());

        int normal = app.getColor(R.color.base_textColorNormal);
        // Before any change, getOriginalColor gives the same value as the app's own resources.
        assertEquals(normal, SkinManager.getInstance().getOriginalColor(R.color.base_textColorNormal));
        SkinnedActivity activity = Robolectric.buildActivity(SkinnedActivity.class).setup().get();
        assertEquals(normal, activity.binding.tvTitle.getCurrentTextColor());

        // tvTitle was inflated before this change and is still repainted.
        SkinManager.getInstance().changeColor(Collections.singletonMap(R.color.base_textColorNormal, Color.RED), activity);
        assertEquals(Color.RED, activity.binding.tvTitle.getCurrentTextColor());

        // reset repaints views that are already inflated with the original colour.
        SkinManager.getInstance().reset();
        assertEquals(normal, activity.binding.tvTitle.getCurrentTextColor());
    }

    @Test
    public void skinnedListLeavesTheAppsOwnListAsItWas() {
        Application app = RuntimeEnvironment.getApplication();
        int primary = app.getColor(R.color.base_colorPrimary);
        int[] checked = {android.R.attr.state_checked};
        SkinManager.getInstance().changeColor(Collections.singletonMap(R.color.base_colorPrimary, Color.RED), app);
        // app_switch_track takes its checked colour from base_colorPrimary, so overriding that
        // colour changes the list that SkinManager builds.
        assertEquals(Color.RED, SkinManager.getColorStateList(app, R.color.app_switch_track).getColorForState(checked, 0));
        SkinManager.getInstance().reset();
        // After reset, the skinned list shows the app's colour again.
        assertEquals(primary, SkinManager.getColorStateList(app, R.color.app_switch_track).getColorForState(checked, 0));
    }

    @Test
    public void backgroundFromThemeAttributeFollowsTheSkin() {
        SkinnedActivity activity = Robolectric.buildActivity(SkinnedActivity.class).setup().get();
        // The calendar's divider is a View with android:background="?attr/colorOnSurface".
        View divider = ((ViewGroup) activity.getLayoutInflater().inflate(
                com.google.android.material.R.layout.mtrl_calendar_vertical, null)).getChildAt(1);
        // Resolves the theme attribute to the colour resource id behind it in this activity's
        // theme, because changeColor is keyed by resource id.
        int onSurface = SkinThemeUtils.getResId(activity, new int[] {R.attr.colorOnSurface})[0];
        SkinManager.getInstance().changeColor(Collections.singletonMap(onSurface, Color.RED), activity);
        // The divider was inflated before the change, and its ColorDrawable now holds red.
        assertEquals(Color.RED, ((ColorDrawable) divider.getBackground()).getColor());
    }

    @Test
    public void activityCreatedBelowAndroid10RepaintsOnColorChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Below Android 10 the engine hears of an activity only once it is created, after AppCompat
        // has set its factory: the pre-created call is kept from it here.
        Application.ActivityLifecycleCallbacks engine = ReflectionHelpers.getField(SkinManagerInvoke.getInstance(), "callbacks");
        app.unregisterActivityLifecycleCallbacks(engine);
        // Forwards every lifecycle call to the engine except onActivityPreCreated, which returns
        // null without reaching it.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> "onActivityPreCreated".equals(method.getName()) ? null : method.invoke(engine, args)));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is P while the activity is built, then restored in finally so that later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        SkinnedActivity activity;
        try {
            activity = Robolectric.buildActivity(SkinnedActivity.class).setup().get();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The activity was hooked only from onActivityCreated, and the colour change still reaches
        // its title.
        SkinManager.getInstance().changeColor(Collections.singletonMap(R.color.base_textColorNormal, Color.RED), activity);
        assertEquals(Color.RED, activity.binding.tvTitle.getCurrentTextColor());
    }
}
