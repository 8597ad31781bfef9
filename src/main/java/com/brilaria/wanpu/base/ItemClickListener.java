/*
 * On a row click, reads the clicked row's map from the banner adapter stored as the adapter's
 * itemClickListener. If the "url" value is not empty, it opens a WebViewFragment through that
 * adapter's controller, using "name" as the title and "url" as the address.
 */
package com.brilaria.wanpu.base;

import android.view.View;

import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.HomeCommunityController;

import java.util.Map;

import util.StringUtils;

public final class ItemClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final RecyclerViewHolder holder;

    public ItemClickListener(BaseRecyclerAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        BaseRecyclerAdapter.OnItemClickListener itemClickListener = this.adapter.itemClickListener;
        // Layout position is used as the index into the banner adapter's items.
        int position = this.holder.getLayoutPosition();
        // Throws ClassCastException unless the registered listener is a BannerAdapter.
        HomeCommunityController.BannerAdapter bannerAdapter = (HomeCommunityController.BannerAdapter) itemClickListener;
        Map item = (Map) bannerAdapter.items.get(position);
        if (!StringUtils.isEmpty("" + item.get("url"))) {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setTitle("" + item.get("name"));
            fragment.setUrl("" + item.get("url"));
            bannerAdapter.controller.openFragment(fragment);
        }
    }

}
