package acquire.app.widgets;

import acquire.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The splash logo. It fades and grows in once it is on screen; the listener is told when the
 * animation has ended (at once if it ended before the listener was set, or if the view leaves the
 * window first).
 */
public class SplashAnimView extends AppCompatImageView {

    private static final long DURATION_MS = 1200L;

    /**
     * Told once, when the logo animation has ended.
     */
    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    private OnAnimEndListener listener;

    private boolean ended;

    public SplashAnimView(Context context) {
        this(context, null);
    }

    public SplashAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.app_banner_logo);
        setAdjustViewBounds(true);
        setAlpha(0f);
        setScaleX(0.6f);
        setScaleY(0.6f);
    }

    public void setListener(OnAnimEndListener listener) {
        this.listener = listener;
        if (ended && listener != null) {
            listener.onAnimEnd();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ended) {
            return;
        }
        animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(DURATION_MS)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(this::finish)
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animate().cancel();
        finish();
        super.onDetachedFromWindow();
    }

    private void finish() {
        if (ended) {
            return;
        }
        ended = true;
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
        if (listener != null) {
            listener.onAnimEnd();
        }
    }
}
