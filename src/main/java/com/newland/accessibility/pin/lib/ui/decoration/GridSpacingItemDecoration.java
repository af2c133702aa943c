/*
 * Sets per-item offsets so that items in a grid of spanCount columns get even horizontal and
 * vertical gaps, with or without spacing on the outer edges.
 */
package com.newland.accessibility.pin.lib.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.newland.accessibility.pin.basic.log.NLLog;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacingHorizon;
    private int spacingVertical;
    private boolean includeEdge;

    /**
     * Uses one spacing value for both directions.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingHorizon = spacing;
        this.spacingVertical = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacingVertical, int spacingHorizon,boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingHorizon = spacingHorizon;
        this.spacingVertical = spacingVertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill rows left to right, so the column is the adapter position modulo
        // spanCount.
        int column = position % spanCount;
        NLLog.e("position:"+position+",spacingVertical:"+spacingVertical);
        if (includeEdge) {
            // Example with 3 columns and spacing 30: left is 30, 20, 10 and right is 10, 20, 30,
            // so each inner gap adds up to 30. Integer division truncates when the spacing is not
            // a multiple of spanCount.
            outRect.left = spacingHorizon - column * spacingHorizon / spanCount;
            outRect.right = (column + 1) * spacingHorizon / spanCount;

            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // stay one spacing apart.
            if (position < spanCount) {
                outRect.top = spacingVertical;
            }
            outRect.bottom = spacingVertical;
        } else {
            // Example with 3 columns and spacing 30: left is 0, 10, 20 and right is 20, 10, 0, so
            // the outer edges are flush and inner gaps add up to 30.
            outRect.left = column * spacingHorizon / spanCount;
            outRect.right = spacingHorizon - (column + 1) * spacingHorizon / spanCount;
            // Rows after the first get top spacing only, leaving no gap above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacingVertical;
            }
        }
    }
}
