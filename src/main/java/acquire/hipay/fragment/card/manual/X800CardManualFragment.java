/*
 * Runs manual card entry on the customer display, while the terminal screen shows only a prompt
 * and an exit button. The fragment creates a CardManualViewModel, fills it from args, and opens a
 * presentation whose fields and keypad work through that view model. Text watchers send each edit
 * to the format methods, observers write the formatted text and errors back, and Enter on the
 * keypad runs checkResult. A posted result goes to the callback's onSuccess, and the exit button
 * reports a cancel through onFail. The presentation is closed when the fragment is hidden.
 */
package acquire.hipay.fragment.card.manual;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentCardManualX800Binding;
import acquire.hipay.databinding.CorePresentationCardManualBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.EditKeyboardListener;

/**
 * X800: the card number, expiry date and CVV are typed on the customer display; the terminal
 * screen shows a prompt and an exit button. The result is {card number, expiry YYMM, CVV}.
 */
public class X800CardManualFragment extends BaseDialogFragment {
    private CardManualFragmentArgs args;
    private FragmentCallback<String[]> callback;
    private BasePresentation presentation;

    /**
     * args and callback are set only here; onViewCreated and the exit button handler read them
     * later.
     */
    public static X800CardManualFragment newInstance(CardManualFragmentArgs args, FragmentCallback<String[]> callback) {
        X800CardManualFragment fragment = new X800CardManualFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentCardManualX800Binding binding = CoreFragmentCardManualX800Binding.inflate(inflater, container, false);
        binding.tvPrompt.setText(R.string.core_manual_on_customer_display);
        // Exit reports FragmentCallback.CANCEL together with the card cancel message.
        binding.btnExit.setOnClickListener(v -> callback.onFail(FragmentCallback.CANCEL,
                getString(R.string.core_card_cancel)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and init runs again on each onViewCreated.
        CardManualViewModel viewModel = new ViewModelProvider(this).get(CardManualViewModel.class);
        viewModel.init(args);
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> callback.onSuccess(result));

        // Kept in a field so that onFragmentHide can dismiss it.
        presentation = new BasePresentation(requireContext()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CorePresentationCardManualBinding b = CorePresentationCardManualBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(b.getRoot());
                viewModel.getCardNo().observe(getViewLifecycleOwner(), text -> {
                    b.etCardNo.setText(text);
                    // Keeps the cursor after the last character once the reformatted text replaces
                    // what was typed.
                    b.etCardNo.setSelection(text.length());
                });
                viewModel.getExpDate().observe(getViewLifecycleOwner(), text -> {
                    b.etExpdate.setText(text);
                    b.etExpdate.setSelection(text.length());
                });
                viewModel.getCardNoError().observe(getViewLifecycleOwner(), b.tilCardNo::setError);
                viewModel.getExpDateError().observe(getViewLifecycleOwner(), b.tilExpdate::setError);
                viewModel.getCvvError().observe(getViewLifecycleOwner(), b.tilCvv::setError);
                viewModel.getCvvMaxLength().observe(getViewLifecycleOwner(), max ->
                        b.tilCvv.setVisibility(max == 0 ? View.GONE : View.VISIBLE));
                // Each keystroke goes to the view model, and the reformatted text comes back
                // through the observers above.
                b.etCardNo.addTextChangedListener(watcher(viewModel::formatCardNumber));
                b.etExpdate.addTextChangedListener(watcher(viewModel::formatExpDate));
                for (EditText field : new EditText[]{b.etCardNo, b.etExpdate, b.etCvv}) {
                    // The numeric keypad in the layout is the only input, so the system keyboard
                    // stays hidden.
                    field.setShowSoftInputOnFocus(false);
                    field.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            // The keypad is re-bound to whichever field gains focus, so keys type
                            // into that field; Enter from any field checks all three.
                            b.keyboardNumber.setKeyBoardListener(new EditKeyboardListener(mActivity, field) {
                                @Override
                                public void onEnter() {
                                    viewModel.checkResult(b.etCardNo.getText().toString(),
                                            b.etExpdate.getText().toString(), b.etCvv.getText().toString());
                                }
                            });
                        }
                    });
                }
                // This runs after the focus listeners are set, so the keypad starts out bound to
                // the card number field.
                b.etCardNo.requestFocus();
            }
        };
        presentation.show();
    }

    /**
     * Turns a single String consumer into a TextWatcher; only onTextChanged forwards the text.
     */
    private static TextWatcher watcher(java.util.function.Consumer<String> onChange) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onChange.accept(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // The field is null after the first dismiss, so a second hide does nothing.
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public FragmentCallback<String[]> getCallback() {
        return callback;
    }
}
