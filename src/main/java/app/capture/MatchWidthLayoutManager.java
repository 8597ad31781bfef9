/*
 * A LinearLayoutManager, vertical by default, whose default child layout params fill the
 * RecyclerView's width and wrap content height. RecyclerView uses these params for item views that
 * come without RecyclerView layout params.
 */
package app.capture;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MatchWidthLayoutManager extends LinearLayoutManager {
    public MatchWidthLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Rows span the list width and wrap their content height.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
