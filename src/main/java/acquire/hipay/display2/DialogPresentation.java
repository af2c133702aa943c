/*
 * A customer-display dialog set up through a Builder whose fields are read in onCreate, which runs
 * when the presentation is first shown. Each call to show builds and shows a new presentation.
 * onCreate hides the picture when no image is set, and setButton hides each button that has no
 * listener. The button row and its divider line are hidden when neither button has a listener.
 */
package acquire.hipay.display2;

import acquire.hipay.databinding.CorePresentationDialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * A message on the customer display, with an optional picture and optional confirm and cancel
 * buttons. A button closes the presentation, then runs its listener.
 */
public class DialogPresentation extends BasePresentation {
    private final Builder builder;

    private DialogPresentation(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CorePresentationDialogBinding binding = CorePresentationDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // 0 means no picture, which is the case when setImage is never called.
        if (builder.image != 0) {
            binding.ivIcon.setImageResource(builder.image);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }
        binding.tvMessage.setText(builder.message);
        // The number passed here is the position that the listener receives.
        setButton(binding.btnConfirm, builder.confirmText, builder.confirmListener, 1);
        setButton(binding.btnCancel, builder.cancelText, builder.cancelListener, 0);
        // For example, with only a cancel listener set, anyButton is true and the row shows with
        // just the cancel button visible.
        boolean anyButton = builder.confirmListener != null || builder.cancelListener != null;
        binding.llButtonContainer.setVisibility(anyButton ? View.VISIBLE : View.GONE);
        binding.vLine.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    private void setButton(View button, CharSequence text, OnClickListener listener, int position) {
        if (listener == null) {
            button.setVisibility(View.GONE);
            return;
        }
        // A null text keeps the label from the layout; the instanceof check lets any View be
        // passed in.
        if (text != null && button instanceof android.widget.TextView) {
            ((android.widget.TextView) button).setText(text);
        }
        button.setOnClickListener(v -> {
            // Dismissed first, so the listener runs with this presentation already closed.
            dismiss();
            listener.onClick(this, position);
        });
    }

    /**
     * A button of the presentation was pressed (position 1 confirm, 0 cancel).
     */
    public interface OnClickListener {
        void onClick(DialogPresentation dialog, int position);
    }

    public static class Builder {
        private final Context context;
        private int image;
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private OnClickListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImage(int image) {
            this.image = image;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // The string is resolved at once with the builder's context.
            this.message = context.getString(message);
            return this;
        }

        public Builder setConfirmButton(OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(int text, OnClickListener listener) {
            // The label is resolved now; a cancel listener set here makes the cancel button
            // visible.
            this.cancelText = context.getString(text);
            this.cancelListener = listener;
            return this;
        }

        /**
         * Builds and shows it (on a terminal without a customer display nothing appears).
         */
        public DialogPresentation show() {
            DialogPresentation presentation = new DialogPresentation(this);
            // The Builder is kept by the presentation, so a second show on the same Builder makes
            // a second presentation with the same settings.
            presentation.show();
            return presentation;
        }
    }
}
