/*
 * A vertical linear layout manager whose default child layout params fill the parent's width and
 * wrap the content's height, instead of wrapping both dimensions.
 */
package com.brilaria.wanpu.fragment.my;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FabuListLayoutManager extends LinearLayoutManager {
    public FabuListLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
