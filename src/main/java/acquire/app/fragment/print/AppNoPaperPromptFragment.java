/*
 * Turns the out-of-paper state into a single answer on one callback. The creator supplies the
 * callback through newInstance before the view exists. The two buttons and the back key then
 * report to it, and getCallback hands the same object to the fragment host.
 */
package acquire.app.fragment.print;

import acquire.app.R;
import acquire.app.databinding.AppFragmentPrintNoPaperBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Full-screen prompt shown when the printer is out of paper: Reprint reports success, Cancel
 * (or back) reports a failure with the load-paper message.
 */
public class AppNoPaperPromptFragment extends BaseFragment {

    /**
     * Must be set through newInstance before the view is created; both listeners and onBack call
     * it without a null check.
     */
    private FragmentCallback<Void> callback;

    public static AppNoPaperPromptFragment newInstance(FragmentCallback<Void> callback) {
        AppNoPaperPromptFragment fragment = new AppNoPaperPromptFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppFragmentPrintNoPaperBinding binding = AppFragmentPrintNoPaperBinding.inflate(inflater, container, false);
        // Reprint passes null because the callback carries no value.
        binding.btnReprint.setOnClickListener(v -> callback.onSuccess(null));
        // The message is resolved at tap time, so it follows the current locale.
        binding.btnCancel.setOnClickListener(v -> callback.onFail(FragmentCallback.CANCEL, getString(R.string.app_print_load_paper)));
        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }

    @Override
    public boolean onBack() {
        // Back reports the same cancel code and message as the Cancel button. Returning true marks
        // the back press as handled by this fragment.
        callback.onFail(FragmentCallback.CANCEL, getString(R.string.app_print_load_paper));
        return true;
    }
}
