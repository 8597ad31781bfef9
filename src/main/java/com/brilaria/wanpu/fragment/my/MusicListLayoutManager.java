/*
 * Lays out the music list vertically, giving children without their own params a full parent width
 * and a height that wraps their content, rather than wrapping both.
 */
package com.brilaria.wanpu.fragment.my;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MusicListLayoutManager extends LinearLayoutManager {
    public MusicListLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
