/*
 * PIN entry dialog that initializes PinViewModel with the args, always shows a small second-screen
 * presentation, and forwards the view model's outcome to the callback. A PIN block arriving on
 * getPinBlock reports success. An error on getError reports failure, keeping code -2 and mapping
 * every other code to -1. The exit button asks for confirmation before cancelling. Back presses
 * and stopping the fragment also cancel PIN entry, and none of these paths calls the callback
 * directly.
 */
package acquire.hipay.fragment.pin;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentX800PinBinding;
import acquire.hipay.fragment.pin.display2.PinSmallPresentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * X800 密码输入
 */
public class X800PinFragment extends BaseDialogFragment {
    private CoreFragmentX800PinBinding binding;
    private PinViewModel viewModel;
    private FragmentCallback<byte[]> mCallback;
    private PinFragmentArgs pinFragmentArgs;
    private PinSmallPresentation pinSmallPresentation;

    /**
     * Args and callback are kept in private fields rather than a Bundle, so this factory is the
     * only place they are set.
     */
    static public X800PinFragment newInstance(PinFragmentArgs pinFragmentArgs, FragmentCallback<byte[]> callback) {
        X800PinFragment x800PinFragment = new X800PinFragment();
        x800PinFragment.pinFragmentArgs = pinFragmentArgs;
        x800PinFragment.mCallback = callback;
        return x800PinFragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentX800PinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        viewModel.init(pinFragmentArgs);

        //双屏显示
        pinSmallPresentation = new PinSmallPresentation(this);
        pinSmallPresentation.show();

        // Confirming the dialog cancels PIN entry; the dialog's cancel button does nothing else.
        binding.btnExit.setOnClickListener(v -> new MessageDialog.Builder(mActivity).setMessage(R.string.core_presentation_cancel_pin).setConfirmButton(dialog -> {
            viewModel.cancelPin();
        }).setCancelButton(dialog -> {
        }).show());

        viewModel.getError().observe(getViewLifecycleOwner(), pinError -> {
            // Code -2 is passed through as a cancellation; any other code is collapsed to -1, and
            // its description is kept.
            switch (pinError.getErrorCode()) {
                // PIN entry cancelled
                case -2:
                    mCallback.onFail(-2, pinError.getDescription());
                    break;
                default:
                    mCallback.onFail(-1, pinError.getDescription());
                    break;
            }
        });

        viewModel.getPinBlock().observe(getViewLifecycleOwner(), pinBlock -> {
            mCallback.onSuccess(pinBlock);
        });
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public FragmentCallback<byte[]> getCallback() {
        return mCallback;
    }

    @Override
    public boolean onBack() {
        // Back does not report to the callback here; it only cancels PIN entry and returns true.
        viewModel.cancelPin();
        return true;
    }

    @Override
    public void onStop() {
        // Cancels PIN entry whenever the fragment stops, before the base class runs its own stop
        // handling.
        viewModel.cancelPin();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Dismissed and cleared before the base teardown, so the presentation does not outlive
        // this view.
        if (pinSmallPresentation != null) {
            pinSmallPresentation.dismiss();
            pinSmallPresentation = null;
        }
        super.onDestroyView();
    }
}
