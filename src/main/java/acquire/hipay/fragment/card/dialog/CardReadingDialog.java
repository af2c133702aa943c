/*
 * Shows a modal card-reading prompt whose view is inflated from its binding layout; the dialog is
 * made non-cancelable as soon as that view is created.
 */
package acquire.hipay.fragment.card.dialog;

import acquire.hipay.databinding.CoreDialogCardReadingBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.dialog.BaseDialog;

/**
 * <p>description：读卡弹窗
 */
public class CardReadingDialog extends BaseDialog {
  public CardReadingDialog(Context context) {
    super(context);
  }

  @Override
  protected View onCreateDialogView(LayoutInflater inflater) {
    CoreDialogCardReadingBinding binding = CoreDialogCardReadingBinding.inflate(inflater);
    setCancelable(false);
    return binding.getRoot();
  }
}
