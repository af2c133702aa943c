/*
 * Checks a typed current password against a stored digest and collects a new password typed twice,
 * then returns the new password's digest through the callback. newInstance sets the title, the
 * expected old digest and the callback directly on the fields. Input is capped at PWD_LEN
 * characters, and each field's error clears as the user types. The Done button runs its checks in
 * a fixed order and stops at the first failure, and the confirm field's Enter key or IME action
 * triggers Done too.
 */
package acquire.app.fragment.settings.password;

import acquire.app.R;
import acquire.app.databinding.AppFragmentSettingsPasswordChangeBinding;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.InputUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.crypto.ShaUtils;

public class PasswordChangeFragment extends BaseFragment {
    /**
     * Exact required length for all three fields. The length filters cap input at this value, and
     * the Done checks reject anything shorter.
     */
    private static final int PWD_LEN = 6;
    private AppFragmentSettingsPasswordChangeBinding binding;

    private FragmentCallback<String> callback;
    private String title;
    /**
     * Expected digest string of the current password, compared ignoring case with the digest of
     * the typed old password.
     */
    private String oldPassword;

    public static PasswordChangeFragment newInstance(String title, String oldPassword, FragmentCallback<String> callback) {
        PasswordChangeFragment fragment = new PasswordChangeFragment();
        fragment.title = title;
        fragment.oldPassword = oldPassword;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentSettingsPasswordChangeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.toolbar.setTitle(title);

        //limit password length
        binding.tilOldPassword.setCounterMaxLength(PWD_LEN);
        // setCounterMaxLength only displays a counter; it is the LengthFilter that stops typing
        // past PWD_LEN.
        binding.etOldPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LEN)});

        binding.tilNewPassword.setCounterMaxLength(PWD_LEN);
        binding.etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LEN)});

        binding.tilNewPassword2.setCounterMaxLength(PWD_LEN);
        binding.etNewPassword2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LEN)});

        // Each of the three watchers clears only its own field's error when that field's text
        // changes, so a message set by Done disappears as soon as the user edits the field.
        binding.etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tilOldPassword.setError(null);
            }
        });

        binding.etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tilNewPassword.setError(null);
            }
        });

        binding.etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tilNewPassword2.setError(null);
            }
        });

        // Checks run on the old field, then the new field, then the confirm field. Each failure
        // sets an error on one field and returns, so only the first problem is shown.
        binding.btnDone.setOnClickListener(v -> {
            String oldPwdText = binding.etOldPassword.getText().toString();
            String newPwdText = binding.etNewPassword.getText().toString();
            String newPwdText2 = binding.etNewPassword2.getText().toString();
            String lengthError = getString(R.string.app_password_error_password_length, PWD_LEN);
            if (oldPwdText.isEmpty()) {
                binding.tilOldPassword.setError(getString(R.string.app_password_error_password_null));
                return;
            }
            if (oldPwdText.length() != PWD_LEN) {
                binding.tilOldPassword.setError(lengthError);
                return;
            }
            // The typed old password is hashed with SHA-256 over its default-charset bytes, turned
            // into a string with BytesUtils.bcdToString, and compared ignoring case with
            // oldPassword. A null result also counts as incorrect.
            String oldSha256 = BytesUtils.bcdToString(ShaUtils.sha256(oldPwdText.getBytes()));
            if (oldSha256 == null || !oldSha256.equalsIgnoreCase(oldPassword)) {
                binding.tilOldPassword.setError(getString(R.string.app_password_error_old_password_incorrect));
                return;
            }
            if (newPwdText.isEmpty()) {
                binding.tilNewPassword.setError(getString(R.string.app_password_error_password_null));
                return;
            }
            if (newPwdText.length() != PWD_LEN) {
                binding.tilNewPassword.setError(lengthError);
                return;
            }
            if (newPwdText2.isEmpty()) {
                binding.tilNewPassword2.setError(getString(R.string.app_password_error_password_null));
                return;
            }
            if (newPwdText2.length() != PWD_LEN) {
                binding.tilNewPassword2.setError(lengthError);
                return;
            }
            // The two new entries must be identical, and the new password must then differ from
            // the old one. A mismatch error goes on the confirm field and a same-as-old error on
            // the new field.
            if (!newPwdText.equals(newPwdText2)) {
                binding.tilNewPassword2.setError(getString(R.string.app_password_error_new_password_difference));
                return;
            }
            if (newPwdText.equals(oldPwdText)) {
                binding.tilNewPassword.setError(getString(R.string.app_password_error_new_password_same_old));
                return;
            }
            // Only the digest of the new password is passed on, and the toast appears before the
            // callback runs. Storing the digest is left to the callback.
            String newSha256 = BytesUtils.bcdToString(ShaUtils.sha256(newPwdText.getBytes()));
            ToastUtils.showToast(R.string.app_password_update_password_success);
            callback.onSuccess(newSha256);
        });

        //Click to confirm by pressing the Enter key
        binding.etNewPassword2.setOnEditorActionListener((v, actionId, event) -> {
            // Done and Next IME actions, or a hardware Enter key-down, count as confirming. Key-up
            // events and other actions return false so default handling continues.
            boolean enterAction = actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            // Acts only while isShowing() is true. A fast repeat is consumed without clicking, so
            // the checks and the callback do not run twice.
            if (enterAction && isShowing()) {
                if (ViewUtils.isFastClick()) {
                    return true;
                }

                binding.btnDone.performClick();
                return true;
            }
            return false;
        });

        // On one device model, matched by Build.MODEL, each field whose input type lacks the
        // TYPE_CLASS_TEXT bit (a number-class field, for example) gets
        // InputUtils.hideKeyboardByEditText. Focus then goes to the old password field.
        if ("N560K".equals(Build.MODEL)) {
            if ((binding.etOldPassword.getInputType() & InputType.TYPE_CLASS_TEXT) == 0) {
                InputUtils.hideKeyboardByEditText(binding.etOldPassword);
            }

            if ((binding.etNewPassword.getInputType() & InputType.TYPE_CLASS_TEXT) == 0) {
                InputUtils.hideKeyboardByEditText(binding.etNewPassword);
            }

            if ((binding.etNewPassword2.getInputType() & InputType.TYPE_CLASS_TEXT) == 0) {
                InputUtils.hideKeyboardByEditText(binding.etNewPassword2);
            }

            ViewUtils.setFocus(binding.etOldPassword);
        }
    }

    /**
     * Returns the callback given to newInstance.
     */
    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
