/*
 * Serves the sticky-section grid of EventDetailFragment. A tap on an item opens
 * PhotosDetailsFragment for that item. loadMore asks the server for the next ten materials of the
 * event whose id is in detailFragment.sectionItem. The reply goes to detailFragment.gridAdapter
 * and then sets the state of the empty view. Child clicks and long presses are ignored.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import http.HttpRequest;

import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import java.util.HashMap;

import util.StringUtils;
import callback.ApiCallback;

public final class EventMaterialSectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {

    public final EventDetailFragment detailFragment;

    public EventMaterialSectionCallback(EventDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }


    @Override
    public void onItemChildClick(View v, QMUISection group, int position) {

    }

    @Override
    public void onItemLongClick(QMUISection group, int position) {

    }

    //item点击监听
    @Override
    public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> group, int position) {
        PhotosDetailsFragment fragment = new PhotosDetailsFragment();
        // The item is set on the new fragment before startFragment, so it is already present when
        // the detail screen starts.
        fragment.sectionItem = group.getItemAt(position);
        detailFragment.startFragment(fragment);
    }

    //数据获取
    @Override
    public void loadMore(final QMUISection<SectionHeader, SectionItem> section, final boolean refresh) {
        HashMap<String, String> paramMap = new HashMap<>();
        // All values are strings. The page after those loaded: 1 first, 2 once ten are shown.
        paramMap.put("pageNum", section.getItemCount() / 10 + 1 + "");
        // The divisor 10 in pageNum must match this page size; a count of 15, for instance, still
        // yields page 2 through integer division.
        paramMap.put("pageSize", "10");
        paramMap.put("actId", StringUtils.toText(detailFragment.sectionItem.get("id")));

        HttpRequest httpRequest = new HttpRequest("/prod-api/materialNewList");
        httpRequest.params.put(paramMap);
        httpRequest.withAuth = true;
        // Only onSuccess is overridden here, so any failure handling comes from ApiCallback
        // itself.
        httpRequest.execute(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on the request yielding a PageableList; refresh and isMore are
                // passed to finishLoadMore unchanged.
                PageableList o = (PageableList) result;
                detailFragment.gridAdapter.finishLoadMore(section, o.getItemList(), refresh, o.isMore());


                // The empty view may be absent, so both branches check it. An empty list sets its
                // title to the no-data text; otherwise it is hidden.
                if(o.getItemList().size() == 0 && detailFragment.getmEmptyView() != null){

                    detailFragment.getmEmptyView().setTitleText(StringUtils.getString(R.string.暂无数据));
                }else if(detailFragment.getmEmptyView() != null){
                    detailFragment.getmEmptyView().hide();
                }
            }
        });
    }


}
