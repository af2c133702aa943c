/*
 * Shows the out-of-paper prompt and reports the user's choice to the callback given to
 * newInstance. The callback is only a field, so newInstance must be used. Reprint reports success
 * with no data. Cancel and back both report FAIL with the same message.
 */
package acquire.hipay.fragment.print;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentPrintNoPaperBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * The printer ran out of paper. Reprint (after loading paper) answers success, cancel answers a
 * failure with the "load paper" message.
 */
public class NoPaperPromptFragment extends BaseFragment {
    private FragmentCallback<Void> callback;

    public static NoPaperPromptFragment newInstance(FragmentCallback<Void> callback) {
        NoPaperPromptFragment fragment = new NoPaperPromptFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentPrintNoPaperBinding binding = CoreFragmentPrintNoPaperBinding.inflate(inflater, container, false);
        binding.btnReprint.setOnClickListener(v -> callback.onSuccess(null));
        binding.btnCancel.setOnClickListener(v -> callback.onFail(FragmentCallback.FAIL, getString(R.string.core_print_load_paper)));
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        // Back gives the same answer as the cancel button, and returning true marks the key as
        // handled.
        callback.onFail(FragmentCallback.FAIL, getString(R.string.core_print_load_paper));
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
