/*
 * Splits space across the columns of a grid so every gap between cells comes out equal, and with
 * includeEdge the outer edges match those gaps.
 */
package com.zenreren.shopingphone.view.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in px) between the cells of a grid; includeEdge also spaces the outer edges.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public GridSpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // The column is the position modulo the span count, which matches the layout when each
        // item takes one span.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with space 30 and 3 columns: left/right are 30/10, 20/20 and 10/30, so each
            // inner gap is 10 + 20 = 30 and each edge is 30. Without edges the pairs are 0/20,
            // 10/10 and 20/0.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top offset here, because every row's bottom offset already
            // separates it from the next row.
            if (position < spanCount) outRect.top = space;
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) outRect.top = space;
        }
    }
}
