package com.selveto.hapay.uikit.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Screens are fragments switched through {@link #mSupportDelegate}
 * inside the container that {@link #attachFragmentResId()} names.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public SupportDelegate mSupportDelegate;

    /**
     * @return the id of the view that holds the fragments, or 0 when the activity shows none
     */
    @IdRes
    public abstract int attachFragmentResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fragments are rebuilt by the app's own flow, never restored by the system.
        super.onCreate(null);
        mSupportDelegate = new SupportDelegate(this);
    }
}
