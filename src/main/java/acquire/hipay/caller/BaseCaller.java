package acquire.hipay.caller;

import acquire.hipay.R;
import acquire.hipay.progress.ProgressDialog;

import android.app.Dialog;
import android.view.KeyEvent;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;

/**
 * Base of the callers that talk to a host. It shows the communication progress on the
 * activity, and lets the user stop the call with the back key. May be called from any thread;
 * the dialogs are handled on the UI thread. With a null activity nothing is shown.
 */
public abstract class BaseCaller {
    private ProgressDialog progressDialog;
    private Dialog cancelDialog;
    private BaseActivity progressActivity;

    /**
     * Shows the progress dialog with this text, or changes the text of the one already shown.
     */
    protected void showProgress(BaseActivity activity, String message) {
        if (activity == null) {
            return;
        }
        progressActivity = activity;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.getContent().setText(message);
            } else {
                progressActivity = activity;
                progressDialog = new ProgressDialog.Builder(activity)
                        .setContent(message)
                        .show();
            }
        });
    }

    /**
     * Closes the progress dialog and any open cancel question.
     */
    protected void hideProgress() {
        BaseActivity activity = progressActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = null;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        });
    }

    /**
     * The back key on the progress dialog asks whether to stop the communication; confirming runs
     * cancelListener.
     */
    protected void setProgressCancelListener(BaseActivity activity, Runnable cancelListener) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (progressDialog == null) {
                return;
            }
            progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    if (cancelDialog != null && cancelDialog.isShowing()) {
                        cancelDialog.dismiss();
                    }
                    cancelDialog = new MessageDialog.Builder(activity)
                            .setMessage(R.string.core_comm_cancel)
                            .setConfirmButton(v -> cancelListener.run())
                            .setCancelButton(v -> {
                            })
                            .show();
                    return true;
                }
                return false;
            });
        });
    }
}
