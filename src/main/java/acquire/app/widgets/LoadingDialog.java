/*
 * A blocking progress dialog that the caller must dismiss itself. The Builder creates the dialog
 * straight away. setContent stores the resolved text, which onCreateDialogView puts into tvContent
 * when it builds the view. show displays the dialog and returns it, so the work started in the
 * show listener can dismiss it later.
 */
package acquire.app.widgets;

import acquire.app.databinding.AppDialogLoadingBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.dialog.BaseDialog;

/**
 * A modal "please wait" dialog with a message. The show listener starts the work; the work
 * dismisses the dialog when it is done.
 */
public class LoadingDialog extends BaseDialog {

    private CharSequence content;

    /**
     * Told once the dialog is on screen.
     */
    public interface OnShowListener {
        void onShow(LoadingDialog dialog);
    }

    private LoadingDialog(@NonNull Context context) {
        super(context);
        // Neither the back key nor a touch outside closes the dialog, so only a dismiss call ends
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        AppDialogLoadingBinding binding = AppDialogLoadingBinding.inflate(inflater);
        binding.tvContent.setText(content);
        return binding.getRoot();
    }

    public static class Builder {
        private final LoadingDialog dialog;

        public Builder(Context context) {
            dialog = new LoadingDialog(context);
        }

        public Builder setContent(@StringRes int content) {
            // The resource is resolved at once with the dialog's own context.
            dialog.content = dialog.getContext().getString(content);
            return this;
        }

        public Builder setShowListener(OnShowListener listener) {
            // Android passes a DialogInterface, which the lambda ignores; it hands the
            // LoadingDialog itself to the listener instead.
            dialog.setOnShowListener(d -> listener.onShow(dialog));
            return this;
        }

        public LoadingDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
