/*
 * Turns a list row into a swipe-to-reveal item: a horizontal drag scrolls the inflated root left,
 * up to the width of the delete icon, and letting go snaps it fully open or closed.
 * onInterceptTouchEvent and onTouchEvent handle the gesture the same way. Touch down records
 * startX and reports "not moving", each move goes through scrollView, and touch up goes through
 * setViewFinal. The StatusCallBack hears every change of the moving flag. resetView animates the
 * row shut, with resetEnd blocking overlapping animations, and resetViewQuick shuts it at once.
 */
package acquire.app.fragment.main.charge.widgets;

import acquire.app.databinding.AppItemCartBinding;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CardItemLayout extends LinearLayout {
    /**
     * Minimum gap in pixels between startX and the current x before scrollView acts; smaller moves
     * return early without moving startX, so slow jitter adds up until it reaches 10.
     */
    private static final int TRIGGER_DISTANCE = 10;

    /**
     * 隐藏的View宽度
     */
    private int hideWidth;
    /**
     * 手指下的位置
     */
    private int startX = 0;
    /**
     * Set through setCallBack and may stay null; callBack checks for that before calling it.
     */
    private StatusCallBack mCallBack;
    /**
     * Holds the last flag passed to callBack: false after touch down, true once scrollView has
     * accepted a move.
     */
    private boolean isMoving = false;
    /**
     * False only while a resetView animation runs, so calling resetView again during those 100 ms
     * does nothing.
     */
    private boolean resetEnd = true;

    private AppItemCartBinding binding;

    public CardItemLayout(Context context) {
        super(context);
        init();
    }

    public CardItemLayout(Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardItemLayout(Context context,
                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CardItemLayout(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        //这一部分是自定义view初始化放在最前

        binding = AppItemCartBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                this,
                true
        );

        // The icon has no width until it is laid out, so the width is read in a posted runnable;
        // until then hideWidth is 0 and scrollView cannot open the row.
        binding.ivDelete.post(() -> hideWidth = binding.ivDelete.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                callBack(false);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollView((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                //当Item在移动的时候如果点击 则后面Item不能拦截事件
                setViewFinal();
                // A plain tap leaves isMoving false, so the child still gets the release; after an
                // accepted drag it returns true and the row takes the event.
                return isMoving;
        }
        return super.onInterceptTouchEvent(event);
    }


    public void scrollView(int moveX) {
        // Example: startX 200, x 195 gives a gap of 5, so nothing scrolls and startX stays at 200.
        if (Math.abs(moveX - startX) < TRIGGER_DISTANCE) return;
        if (startX - moveX > 0) {//手指左移
            // The scroll is clamped so scrollX never passes hideWidth; with hideWidth 120, scrollX
            // 100 and a 50 px move left, scrollBy(min(50, 20)) moves it 20, to 120.
            if (binding.getRoot().getScrollX() < hideWidth) {
                //startX - moveX > 0 代表左移移动距离，+ 之前scrollX;当两者相加大于hide距离，调整只能移动隐藏距离的差值
                binding.getRoot().scrollBy(Math.min(startX - moveX, hideWidth - binding.getRoot().getScrollX()), 0);
            }
        } else {//到原来位置
            if (binding.getRoot().getScrollX() > 0) {
                // startX - moveX is negative here, and max with -scrollX stops at 0; with scrollX
                // 30 and a 50 px move right, max(-50, -30) scrolls back exactly 30.
                binding.getRoot().scrollBy(Math.max(startX - moveX, -binding.getRoot().getScrollX()), 0);
            }
        }
        // Moving startX to the accepted x makes each later move scroll only by the change since
        // the last accepted one.
        startX = moveX;
        callBack(true);
    }

    /**
     * 设置最终状态
     */
    private void setViewFinal() {
        //打开
        if (binding.getRoot().getScrollX() > hideWidth * 0.5) {
            // Past half the hidden width the row opens fully, otherwise it closes; with hideWidth
            // 120, scrollX 70 is over 60 and scrolls by 50 to 120, while scrollX 50 goes back to
            // 0.
            binding.getRoot().scrollBy(hideWidth - binding.getRoot().getScrollX(), 0);
        } else {
            binding.getRoot().scrollTo(0, 0);
        }
    }

    public void resetView() {
        if (!resetEnd) {
            return;
        }
        //原来位置
        int scrollX = binding.getRoot().getScrollX();
        // A row that is already closed starts no animation and leaves resetEnd true.
        if (scrollX == 0) {
            return;
        }

        resetEnd = false;
        // Animates scrollX from where it is to 0 over 100 ms, calling scrollTo on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.getRoot().getScrollX(), 0);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            int i = (int) animation.getAnimatedValue();
            binding.getRoot().scrollTo(i, 0);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    public void resetViewQuick() {
        binding.getRoot().scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                callBack(false);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollView((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                setViewFinal();
                break;
        }
        // Always returning true makes the row keep every later move and up event once it has taken
        // the touch down.
        return true;
    }

    public void setCallBack(StatusCallBack callBack) {
        mCallBack = callBack;
    }

    public void callBack(boolean isMoving) {
        this.isMoving = isMoving;
        if (mCallBack != null) mCallBack.onStatusChange(this.isMoving);
    }

    public AppItemCartBinding getBinding() {
        return binding;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
