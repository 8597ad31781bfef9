/*
 * Gives every cell of the event detail's grid 7 dp on the left and right, twice that below and
 * none above, whatever its position.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** The spacing of the event's materials grid, as GridItemDecoration spaces the media page's. */
public final class SectionDecoration extends RecyclerView.ItemDecoration {
    public final EventDetailFragment fragment;

    public SectionDecoration(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // dp2px scales by the screen density: at a density of 3, space is 21 px and the bottom gap
        // 42 px.
        int space = QMUIDisplayHelper.dp2px(fragment.getContext(), 7);
        outRect.set(space, 0, space, space * 2);
    }
}
