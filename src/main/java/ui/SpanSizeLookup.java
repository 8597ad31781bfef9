package ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilaria.wanpu.fragment.event.EventDetailFragment;

/**
 * The event's materials grid: a header or loading row takes the whole row, a material one cell
 * (as GridSpanSizeLookup does on the media page).
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final EventDetailFragment fragment;
    public final GridLayoutManager manager;

    public SpanSizeLookup(EventDetailFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.gridAdapter.getItemIndex(position) < 0 ? manager.getSpanCount() : 1;
    }
}
