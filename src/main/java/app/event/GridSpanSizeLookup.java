package app.event;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridListViewFragment fragment;
    public final GridLayoutManager manager;

    public GridSpanSizeLookup(GridListViewFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = fragment.sectionAdapter.getItemIndex(position);
        // A negative item index (a header or loading row) takes the whole row and any other index
        // takes one cell. With 3 spans, that is 3 against 1.
        return type < 0 ? manager.getSpanCount() : 1;
    }
}
