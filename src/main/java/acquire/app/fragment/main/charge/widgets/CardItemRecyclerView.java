/*
 * A RecyclerView that works with CartBottomDialogFragment.SlideMenuAdapter so swiping a row and
 * scrolling the list don't fight. While the adapter says a row is moving, the list never
 * intercepts, and the row keeps the gesture. Otherwise the list tracks vertical movement in
 * onTouchEvent, and a scroll of more than 10 px tells the adapter to reset its rows.
 */
package acquire.app.fragment.main.charge.widgets;

import acquire.app.fragment.main.charge.cart.CartBottomDialogFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardItemRecyclerView extends RecyclerView {
    int lastPos = 0;

    int moveDistance = 0;

    public CardItemRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CardItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardItemRecyclerView(@NonNull Context context,
                                @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The cast assumes the adapter set on this view is a SlideMenuAdapter.
        CartBottomDialogFragment.SlideMenuAdapter adapter = (CartBottomDialogFragment.SlideMenuAdapter) getAdapter();
        if (adapter.isItemMoving) {//如果当前有正在左滑的preview全部隐藏
            if (ev.getAction() != MotionEvent.ACTION_MOVE) {//移动事件不能cancel，要不然判断移动不能执行
                // Down and up events still pass through the list's own intercept and touch
                // handling, so its scroll state stays current, but false is returned so the row
                // still gets them.
                if (super.onInterceptTouchEvent(ev)) super.onTouchEvent(ev);
            }
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPos = 0;
                moveDistance = 0;
                break;
            case MotionEvent.ACTION_UP:
                lastPos = 0;
                moveDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastPos 0 means no reference yet: the first move stores its y, and later moves
                // measure from that first y; first move at y 200, later at 215, gives a
                // moveDistance of 15.
                if (lastPos != 0) {
                    //实时拿到move移动距离
                    moveDistance = (int) ev.getY() - lastPos;
                } else {
                    lastPos = (int) ev.getY();
                }
                break;
        }
        boolean b = super.onTouchEvent(ev);
        // Rows are reset only when the list itself took a move event that has gone more than 10 px
        // since the first move.
        if (b && (ev.getAction() == MotionEvent.ACTION_MOVE) && Math.abs(moveDistance) > 10) {
            ((CartBottomDialogFragment.SlideMenuAdapter) getAdapter()).resetView();
        }
        return b;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
