/*
 * Passes a long click to the adapter's OnItemLongClickListener without any position and reports
 * the event as consumed.
 */
package com.brilaria.wanpu.base;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseRecyclerAdapter adapter;
    public final RecyclerViewHolder holder;

    public ItemLongClickListener(BaseRecyclerAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The listener is read at click time. It is attached only when non-null at holder
        // creation, so it is expected to be set here.
        BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener = this.adapter.itemLongClickListener;
        itemLongClickListener.onItemLongClick();
        return true;
    }
}
