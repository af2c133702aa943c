package com.selveto.hapay.uikit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list, and optionally a divider line of a colour drawn in that
 * space. Nothing goes before the first item or after the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int orientation;
    private final Paint paint;
    private final int padding;

    /**
     * Vertical list with the given space (px) between items.
     */
    public LinearItemDecoration(int size) {
        this(size, LinearLayoutManager.VERTICAL);
    }

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1)
     */
    public LinearItemDecoration(int size, int orientation) {
        this.size = size;
        this.orientation = orientation;
        this.paint = null;
        this.padding = 0;
    }

    /**
     * A divider line of the colour, size px thick.
     */
    public LinearItemDecoration(int size, int orientation, int color) {
        this(size, orientation, color, 0);
    }

    /**
     * @param padding the divider keeps this distance (px) from both ends of the list's width
     */
    public LinearItemDecoration(int size, int orientation, int color, int padding) {
        this.size = size;
        this.orientation = orientation;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = size;
        } else {
            outRect.top = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                float right = child.getLeft();
                c.drawRect(right - size, parent.getPaddingTop() + padding, right, parent.getHeight() - parent.getPaddingBottom() - padding, paint);
            } else {
                float bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft() + padding, bottom - size, parent.getWidth() - parent.getPaddingRight() - padding, bottom, paint);
            }
        }
    }
}
