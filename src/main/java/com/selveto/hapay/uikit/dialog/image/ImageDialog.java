/*
 * Builds a dialog that shows an optional picture above a centered message, on top of
 * BuilderDialog. The Builder collects an image resource, a message, an optional cancel listener
 * and an optional show listener. create() makes the dialog, calls preCreate(), and then fills the
 * two views that onCreateContentView created. show() is create() followed by showing the result.
 * An image id of 0 drops the picture from the layout.
 */
package com.selveto.hapay.uikit.dialog.image;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.dialog.BuilderDialog;

/**
 * Dialog with a picture and a message, e.g. "remove the card"; optionally a cancel button.
 */
public class ImageDialog extends BuilderDialog {
    /**
     * Assigned only in onCreateContentView, so it stays null until that runs; create() reads it
     * right after preCreate(), so it must be set by then.
     */
    private ImageView imageView;
    private TextView messageView;

    protected ImageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels, and the cast truncates: at density 2.0 this is 32 px, and at
        // 2.625 it is 42 px.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        // The top padding is 0, so the picture sits right under whatever is above it; the sides
        // and bottom get the padding.
        layout.setPadding(pad, 0, pad, pad);
        imageView = new ImageView(getContext());
        // WRAP_CONTENT keeps the picture at its own size, and the layout's CENTER gravity puts it
        // in the middle.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) reads the value in sp, so this text follows the user's font
        // scale.
        messageView.setTextSize(16);
        // The top padding is the gap between the picture and the text, and it stays even when the
        // picture is GONE.
        messageView.setPadding(0, pad, 0, 0);
        // A full-width text view lets its CENTER gravity center each line across the dialog, not
        // just inside a narrow view.
        layout.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static class Builder {
        private final Context context;
        /**
         * 0 means no picture; create() checks for it.
         */
        private int image;
        private CharSequence message;
        private OnClickListener cancelListener;
        private DialogInterface.OnShowListener showListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setImage(@DrawableRes int image) {
            this.image = image;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            // The string is resolved at once against the builder's context, not when the dialog is
            // shown.
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Shows a cancel button that dismisses the dialog and calls the listener.
         */
        public Builder setCancelButton(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Called once the dialog is on screen.
         */
        public Builder setShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public ImageDialog create() {
            ImageDialog dialog = new ImageDialog(context);
            // Must come before the views are used, because imageView and messageView are assigned
            // only in onCreateContentView.
            dialog.preCreate();
            if (image != 0) {
                dialog.imageView.setImageResource(image);
            } else {
                // GONE, not INVISIBLE, so the empty picture takes no space and the message moves
                // up.
                dialog.imageView.setVisibility(View.GONE);
            }
            dialog.messageView.setText(message);
            // Only the cancel slot gets a listener, and it may be null; the confirm slot always
            // gets null.
            dialog.setupButtons(cancelListener, null);
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
            return dialog;
        }

        public ImageDialog show() {
            // Each call builds a new dialog, so calling show() twice on one builder gives two
            // dialogs.
            ImageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
