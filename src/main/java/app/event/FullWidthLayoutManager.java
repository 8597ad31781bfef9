/*
 * A LinearLayoutManager, vertical by default, that gives every child without its own layout params
 * the full parent width.
 */
package app.event;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使每项都充满宽度
 */
public final class FullWidthLayoutManager extends LinearLayoutManager {

    public FullWidthLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Only children that have no params of their own get these: MATCH_PARENT width and
        // WRAP_CONTENT height.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
