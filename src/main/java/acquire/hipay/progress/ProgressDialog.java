package acquire.hipay.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal dialog with a spinning progress bar and a line of text, shown while the terminal talks
 * to the host. It cannot be closed by touching outside; the back key goes to the key listener set
 * by the caller.
 */
public class ProgressDialog extends Dialog {
    private final TextView tvContent;

    private ProgressDialog(Context context, CharSequence content) {
        super(context);
        tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        root.addView(tvContent, lp);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * @return the text view of the message, to change the text while the dialog is shown
     */
    public TextView getContent() {
        return tvContent;
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int resId) {
            this.content = context.getString(resId);
            return this;
        }

        /**
         * Builds and shows the dialog; call on the UI thread.
         */
        public ProgressDialog show() {
            ProgressDialog dialog = new ProgressDialog(context, content);
            dialog.show();
            return dialog;
        }
    }
}
