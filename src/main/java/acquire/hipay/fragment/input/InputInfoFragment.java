/*
 * Takes one trimmed line of text from the field and passes it to the callback once its length
 * passes the check in confirm. The args set the character filter, the length cap and the input
 * type. A digits-only type shows the on-screen number keypad and keeps the soft keyboard hidden;
 * any other type hides the keypad and lets the soft keyboard show. The keypad's enter key, the
 * editor action and the Done button all lead to confirm, and lengthError builds the message that
 * fits the configured minimum and maximum.
 */
package acquire.hipay.fragment.input;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentInputInfoBinding;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.keyboard.listener.EditKeyboardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for one line of text (original transaction number, auth code, RRN, pay code). Done or
 * Enter gives the text to the callback once its length is within the allowed range; the back key
 * cancels.
 */
public class InputInfoFragment extends BaseFragment {
    private InputInfoFragmentArgs args;
    private FragmentCallback<String> callback;
    private CoreFragmentInputInfoBinding binding;

    public static InputInfoFragment newInstance(InputInfoFragmentArgs args, FragmentCallback<String> callback) {
        InputInfoFragment fragment = new InputInfoFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentInputInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(args.getTitle());
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        // View binding leaves these fields null when the inflated layout has no such view, so each
        // one is set up only if it is present.
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }
        if (binding.tvTitle != null) {
            binding.tvTitle.setText(args.getTitle());
        }
        binding.tilInputInfo.setHint(args.getHint());

        // The character filter goes first, then the length cap; a maxLen of 0 adds no cap, so
        // typing is not limited and only the minimum is checked in confirm.
        List<InputFilter> filters = new ArrayList<>();
        if (args.getFilters() != null) {
            filters.add(args.getFilters());
        }
        if (args.getMaxLen() > 0) {
            filters.add(new InputFilter.LengthFilter(args.getMaxLen()));
        }
        binding.etInputInfo.setFilters(filters.toArray(new InputFilter[0]));
        // An input type of 0 in the args falls back to plain text.
        binding.etInputInfo.setInputType(args.getInputType() != 0 ? args.getInputType() : InputType.TYPE_CLASS_TEXT);
        // The on-screen keypad types into the field, so the soft keyboard stays hidden.
        binding.etInputInfo.setShowSoftInputOnFocus(false);
        binding.etInputInfo.requestFocus();

        binding.keyboardNumber.setKeyBoardListener(new EditKeyboardListener(mActivity, binding.etInputInfo) {
            @Override
            public void onEnter() {
                confirm();
            }
        });
        // Letters can only come from a hardware keyboard or scanner; digits-only input shows the keypad.
        boolean numeric = (binding.etInputInfo.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
        binding.keyboardNumber.setVisibility(numeric ? View.VISIBLE : View.GONE);
        // This overrides the earlier false setting, because with the keypad hidden the soft
        // keyboard is the only on-screen way to type.
        if (!numeric) {
            binding.etInputInfo.setShowSoftInputOnFocus(true);
        }
        binding.etInputInfo.setOnEditorActionListener((v, actionId, event) -> {
            // Key-up events are swallowed so that one hardware Enter press confirms once and not
            // twice; a null event, as sent by a soft keyboard action, confirms directly.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            confirm();
            return true;
        });
        binding.tvDone.setOnClickListener(v -> confirm());
    }

    /**
     * Gives the text to the callback if its length is allowed, else shows the error on the field.
     */
    private void confirm() {
        String text = binding.etInputInfo.getText() == null ? "" : binding.etInputInfo.getText().toString().trim();
        // The minimum is raised to at least 1, so empty or all-space text never passes, even with
        // minLen 0. With minLen 0 and maxLen 6, "" fails, while 1 to 6 characters pass.
        int min = Math.max(args.getMinLen(), 1);
        if (text.length() < min || (args.getMaxLen() > 0 && text.length() > args.getMaxLen())) {
            binding.tilInputInfo.setError(lengthError());
            return;
        }
        // Clears any error left on the field by an earlier failed attempt before the text is
        // passed on.
        binding.tilInputInfo.setError(null);
        callback.onSuccess(text);
    }

    private String lengthError() {
        int min = Math.max(args.getMinLen(), 1);
        // With min 4 and max 4 this gives the exact-length message, with min 1 and max 6 the range
        // message, and with max 0 the minimum-only message.
        if (args.getMaxLen() > 0 && args.getMaxLen() == min) {
            return getString(R.string.core_input_length_exact_format, min);
        }
        if (args.getMaxLen() > 0) {
            return getString(R.string.core_input_length_range_format, min, args.getMaxLen());
        }
        return getString(R.string.core_input_length_min_format, min);
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
