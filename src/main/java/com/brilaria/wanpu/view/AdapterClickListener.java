/*
 * Routes a view click to one of two static handlers on ImageListView$adapter$1, passing the list
 * view, adapter and clicked view: mode 0 runs onDeleteClick and every other value runs onAddClick.
 */
package com.brilaria.wanpu.view;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects which adapter handler the click runs.
     */
    public final int mode;
    
    public final ImageListView listView;
    public final ImageListView$adapter$1 adapter;
    
    public AdapterClickListener(final ImageListView listView, final ImageListView$adapter$1 adapter, final int mode)
    {
        this.mode = mode;
        this.listView = listView;
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View v) {
        switch(mode) {
        case 0:
            ImageListView$adapter$1.onDeleteClick(listView, adapter, v);
            return;
        // Any nonzero mode lands here, not only 1.
        default:
            ImageListView$adapter$1.onAddClick(listView, adapter, v);
            return;
        }
    }
}
