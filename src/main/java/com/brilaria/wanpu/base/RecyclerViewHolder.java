/*
 * A ViewHolder that also keeps an empty SparseArray of views keyed by int id.
 */
package com.brilaria.wanpu.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<View>();
    }

}
