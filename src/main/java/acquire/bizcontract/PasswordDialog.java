/*
 * Shows a bottom-sheet prompt that checks a six-digit entry against a stored SHA-256 hash and
 * reports the outcome through PasswordListener. Keys from the on-screen pad, or from a physical
 * keyboard routed to the same listener, arrive as the full text in setText. setText refreshes the
 * dot row in PwdAdapter and, once six digits are entered, compares the hash. The shared finish
 * flag decides the outcome: a match sets it and calls onSuccess, and every other way of closing
 * (back press, the close icon or an external dismiss) ends in onCancel from the dismiss listener.
 */
package acquire.bizcontract;

import acquire.bizcontract.databinding.BizDialogPasswordBinding;
import acquire.bizcontract.databinding.BizPasswordItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hapay.uikit.widget.keyboard.listener.ViewKeyboardListener;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.crypto.ShaUtils;
import com.selveto.hipay.hal.device.BDevice;

/**
 * Password dialog
 */
public class PasswordDialog extends BaseBottomDialog {

    private static final int PWD_LEN = 6;

    private final String title; // Title
    /**
     * Compared case-insensitively against the converted SHA-256 of the entry; a null value here
     * makes every entry fail, since equalsIgnoreCase returns false for null.
     */
    private final String password; // Password hash value
    private final PasswordListener listener;
    /**
     * Guards onCancel: only a successful match sets it, and nothing resets it afterwards.
     */
    private boolean finish; // Operation completed

    public PasswordDialog(Context context, String title, String password, PasswordListener listener) {
        super(context);
        this.title = title;
        this.password = password;
        this.listener = listener;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        BizDialogPasswordBinding binding = BizDialogPasswordBinding.inflate(inflater);
        // Back press dismisses the dialog, and the dismiss listener then reports onCancel unless
        // the password has already matched.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                PasswordDialog.this.dismiss();
            }
        });
        binding.tvTitle.setText(title);
        binding.ivClose.setOnClickListener(v -> dismiss());

        PwdAdapter pwdAdapter = new PwdAdapter(PWD_LEN);
        binding.rvPwd.setAdapter(pwdAdapter);
        binding.rvPwd.addItemDecoration(new LinearItemDecoration(
                DisplayUtils.getPxFromDp(getContext(), R.dimen.base_margin_group_horizontal), 0));
        binding.keyboardNumber.setKeyBoardListener(new ViewKeyboardListener(PasswordDialog.this, PWD_LEN) {
            private String inputText;

            @Override
            public String getText() {
                return inputText;
            }

            @Override
            public void setText(String text) {
                binding.tvError.setText(null); // Clear error tip
                inputText = text;
                pwdAdapter.update(text.length());
                if (text.length() == PWD_LEN) { // Complete input
                    // Only full-length input is hashed, while shorter text just updates the dots;
                    // a null hash falls into the incorrect branch.
                    String sha256 = BytesUtils.bcdToString(ShaUtils.sha256(text.getBytes()));
                    if (sha256 != null && sha256.equalsIgnoreCase(PasswordDialog.this.password)) { // Correct password
                        // finish must be set before dismiss so that the dismiss listener sees it
                        // and skips onCancel; onSuccess runs after dismiss, so the caller is
                        // notified with the dialog already closing.
                        PasswordDialog.this.finish = true;
                        PasswordDialog.this.dismiss();
                        PasswordDialog.this.listener.onSuccess(text);
                    } else { // Incorrect password
                        binding.tvError.setText(R.string.biz_password_incorrect);
                        // The entered text is left as it is here; the error tip is cleared on the
                        // next setText call.
                        ViewUtils.shakeAnimation(binding.rvPwd);
                    }
                }
            }
        });
        // With a physical keyboard, the on-screen pad is hidden and its listener is attached to
        // the dot row, so both input paths share the same setText logic; the margins are then
        // adjusted for the layout without the pad.
        if (BDevice.supportPhysicalKeyboard()) {// Physical keyboard
            binding.keyboardNumber.setVisibility(View.GONE);
            PhysicalKeyboardUtils.setKeyboardListener(binding.rvPwd, binding.keyboardNumber.getKeyBoardListener());
            LinearLayout.LayoutParams lpRvPwd = (LinearLayout.LayoutParams) binding.rvPwd.getLayoutParams();
            lpRvPwd.topMargin = DisplayUtils.getPxFromDp(getContext(), R.dimen.dp30);
            lpRvPwd.bottomMargin = DisplayUtils.getPxFromDp(getContext(), R.dimen.dp20);
            binding.rvPwd.setLayoutParams(lpRvPwd);

            LinearLayout.LayoutParams lpTvError = (LinearLayout.LayoutParams) binding.tvError.getLayoutParams();
            lpTvError.topMargin = DisplayUtils.getPxFromDp(getContext(), R.dimen.dp0);
            lpTvError.bottomMargin = DisplayUtils.getPxFromDp(getContext(), R.dimen.dp30);
            binding.tvError.setLayoutParams(lpTvError);
        }
        setOnDismissListener(dialog -> {
            if (BDevice.supportPhysicalKeyboard()) { // Physical keyboard
                // Detaches the key listener registered above, under the same device check.
                PhysicalKeyboardUtils.removeKeyboardListener(binding.rvPwd);
            }
            if (!finish) {
                listener.onCancel();
            }
        });
        return binding.getRoot();
    }

    /**
     * Password item adapter
     */
    private static class PwdAdapter extends BaseBindingRecyclerAdapter<BizPasswordItemBinding> {

        private int inputLength;
        private final int passwordLength;

        public PwdAdapter(int passwordLength) {
            this.passwordLength = passwordLength;
        }

        public void update(int inputLength) {
            this.inputLength = inputLength;
            this.notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(BizPasswordItemBinding itemBinding, int position) {
            // Position p shows a dot once inputLength exceeds p; for example, with three digits
            // typed, positions 0 to 2 are visible and positions 3 to 5 are gone.
            itemBinding.ivDot.setVisibility(inputLength >= position + 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // The row always has passwordLength items, six here, however many digits have been
            // typed.
            return passwordLength;
        }
    }

    /**
     * Password listener
     */
    public interface PasswordListener {
        /**
         * Cancel callback
         */
        void onCancel();

        /**
         * Success callback
         *
         * @param passWord Password input by user
         */
        void onSuccess(String passWord);
    }

}
