/*
 * Decorates RecyclerView items: onDraw measures the list's vertical span inside its padding and
 * the right edge of the first attached child, leaving early when none is attached.
 */
package com.brilaria.wanpu.decorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        throw null;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Bounds exclude the parent's padding, e.g. height 500 with bottom padding 20 gives a
        // bottom of 480.
        int mParentTop = parent.getPaddingTop();
        int mParentBottom = parent.getHeight() - parent.getPaddingBottom();

        // With no attached child there is nothing to measure or draw.
        if (parent.getChildCount() <= 0) {
            return;
        }

        View lastItem = parent.getChildAt(0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lastItem.getLayoutParams();
        // The right edge includes the right margin, so the divider sits past the margin.
        int itemRight = lastItem.getRight() + params.rightMargin;
        Math.round(ViewCompat.getTranslationX(lastItem));
        throw null;
    }
}
