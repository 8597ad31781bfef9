/*
 * Adds the same spacing around every item in the event list's RecyclerView, scaled from dp to
 * pixels through the owning fragment's context.
 */
package app.event;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.wanpu.fragment.home.EventListFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class EventItemDecoration extends RecyclerView.ItemDecoration {

    public final EventListFragment fragment;

    public EventItemDecoration(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = QMUIDisplayHelper.dp2px(fragment.getContext(), 7);
        // 7 dp on the left and right, nothing on top, and 14 dp below; at density 2 that is 14 px
        // on each side and 28 px under each item.
        outRect.set(space, 0, space, space * 2);
    }

}
