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
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so rows span the list width.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
