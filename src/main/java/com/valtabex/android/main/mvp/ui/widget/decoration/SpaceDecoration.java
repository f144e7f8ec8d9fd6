/*
 * Gives each cell of a RecyclerView offsets so that the gaps between cells are all space wide and
 * every column keeps the same width. For a GridLayoutManager it reads the cell's span index, span
 * size and row from the span lookup. Any other layout manager is handled as one column.
 */
package com.valtabex.android.main.mvp.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid (or the rows of a list). By default only the gaps
 * between cells get the space; setPaddingEdgeSide adds it at the left and right edges as well,
 * and setIncludeEdge at all four edges of the list.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean includeEdge;
    private boolean paddingEdgeSide;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, e.g. one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstRow = position == 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            // The row comes from the span group, so with 3 spans the first three one-span cells
            // all count as the first row.
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        }
        int end = spanIndex + spanSize;
        if (includeEdge || paddingEdgeSide) {
            // Every column gets the same width: the outer edges carry a full space, the gaps
            // between columns are shared by their two neighbours.
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = end * space / spanCount;
        } else {
            // E.g. with 3 spans and space 30, the columns get left and right offsets of 0/20,
            // 10/10 and 20/0. Each cell loses 20 and every gap is 20+10=30.
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - end * space / spanCount;
        }
        if (includeEdge) {
            outRect.top = firstRow ? space : 0;
            outRect.bottom = space;
        } else {
            // Without includeEdge the space goes above every row but the first, so it only falls
            // between rows.
            outRect.top = firstRow ? 0 : space;
            outRect.bottom = 0;
        }
    }
}
