/*
 * A linear layout manager, vertical by default, whose default child layout params fill the
 * parent's width and wrap the content height instead of wrapping both.
 */
package com.brilaria.wanpu.fragment.community;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Applies to children added without layout params of their own.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
