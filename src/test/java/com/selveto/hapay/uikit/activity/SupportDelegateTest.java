/*
 * Drives a minimal BaseActivity host through its mSupportDelegate with two fragments that show a
 * label and store the error code their callback receives. Each switchContent call is followed by
 * draining the main looper, so the fragment transaction has run before visibility is checked. The
 * back key is then pressed twice through the activity's OnBackPressedDispatcher. The first press
 * must deliver FragmentCallback.CANCEL to the top fragment and bring back the one below it. The
 * second press must finish the activity.
 */
package com.selveto.hapay.uikit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A BaseActivity switches between two screens through its SupportDelegate, and the back key pops
 * the top screen with a cancel result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportDelegateTest {

    /**
     * Minimal host whose only content is a FrameLayout with the id that attachFragmentResId
     * returns, which gives the delegate a container to add fragments to.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        public int attachFragmentResId() {
            return R.id.fl_content;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the theme is already in place when the activity's
            // window and views are created.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // Without this id, the value returned by attachFragmentResId would name no view in the
            // layout.
            container.setId(R.id.fl_content);
            setContentView(container);
        }
    }

    /**
     * The fragment's view is a TextView holding text. Its callback ignores onSuccess and copies
     * the onFail code into failCode, so the test can see how the screen was closed.
     */
    public static class Screen extends BaseFragment {
        String text;
        int failCode;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setText(text);
            return textView;
        }

        @Override
        public FragmentCallback<Void> getCallback() {
            return new FragmentCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    failCode = errCode;
                }
            };
        }
    }

    private static Screen screen(String text) {
        Screen screen = new Screen();
        screen.text = text;
        return screen;
    }

    @Test
    public void switchesBetweenTwoFragmentsAndBackPopsTheTopOne() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Screen first = screen("first");
        Screen second = screen("second");

        activity.mSupportDelegate.switchContent(first);
        // Runs the pending main-looper work, including the fragment transaction, before visibility
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isVisible());
        assertTrue(first.isShowing());

        activity.mSupportDelegate.switchContent(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isVisible());
        assertTrue(second.isShowing());
        // Switching hides the previous screen instead of removing it, which is why it can be shown
        // again after the back press.
        assertTrue(first.isHidden());
        assertFalse(first.isShowing());
        assertSame(second, activity.mSupportDelegate.getTopFragment());

        // The first press goes to the delegate, which cancels the top screen: its callback's
        // onFail gets CANCEL and the fragment is removed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentCallback.CANCEL, second.failCode);
        assertFalse(second.isAdded());
        assertTrue(first.isVisible());
        assertTrue(first.isShowing());
        assertFalse(activity.isFinishing());

        // Backing out of the last screen closes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Finishing is asserted straight after the press, without idling the looper.
        assertTrue(activity.isFinishing());
    }
}
