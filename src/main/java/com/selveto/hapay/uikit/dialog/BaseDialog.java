package com.selveto.hapay.uikit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.selveto.hapay.uikit.R;

/**
 * Base of the app's centred dialogs. The subclass builds the content in
 * {@link #onCreateDialogView(LayoutInflater)}; {@link #preCreate()} runs that early, so a builder
 * can fill the views before the dialog is shown.
 */
public abstract class BaseDialog extends AppCompatDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable;
    private long timeoutMillis;
    private boolean created;

    /**
     * Click on a dialog button; the dialog is passed in.
     */
    public interface OnClickListener {
        void onClick(BaseDialog dialog);
    }

    /**
     * The dialog stayed open until its timeout.
     */
    public interface TimeoutListener {
        void onTimeout(BaseDialog dialog);
    }

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.BaseDialog);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract View onCreateDialogView(LayoutInflater inflater);

    /**
     * Builds the content view now, once.
     */
    public void preCreate() {
        if (created) {
            return;
        }
        created = true;
        setContentView(onCreateDialogView(LayoutInflater.from(getContext())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preCreate();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * After the given time on screen, clicks the view (e.g. the dialog's cancel button).
     */
    public void setTimeOut(long millis, View view) {
        setTimeOut(millis, dialog -> {
            if (view != null) {
                view.performClick();
            } else {
                dialog.dismiss();
            }
        });
    }

    /**
     * After the given time on screen, calls the listener with this dialog. The time starts when the
     * dialog is shown and stops when it is dismissed.
     */
    public void setTimeOut(long millis, OnClickListener listener) {
        cancelTimeout();
        timeoutMillis = millis;
        timeoutRunnable = () -> {
            if (isShowing()) {
                listener.onClick(BaseDialog.this);
            }
        };
        if (isShowing()) {
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    @Override
    public void show() {
        preCreate();
        super.show();
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    @Override
    public void dismiss() {
        cancelTimeout();
        super.dismiss();
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }
}
