/*
 * Handles events from the comment list of CommunityDetailFragment: it loads the next page of
 * comments, deletes a comment, or sets up the reply input. Paging state lives in the fragment's
 * pageableList. loadMore reads it to choose the page number, and each successful response
 * overwrites it before the items go to the fragment's adapter. DeleteCommentCallback finishes a
 * deletion asynchronously by rebuilding the section.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;

import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import http.HttpRequest;
import util.StringUtils;
import callback.ApiCallback;

import java.util.HashMap;

public final class CommunityDetailSectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {

    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> section, int position) {


    }

    @Override
    public final void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean loadMore) {
        HashMap map = new HashMap();
        // A null pageableList means nothing has loaded yet, so page 0 is requested. After a
        // response whose page number is 2, the next request asks for page 3.
        map.put("pageNum", (fragment.pageableList == null ? 0 : fragment.pageableList.getPageNum() + 1) + "");
        map.put("pageSize", "10");
        // Going through a string and a double accepts an id such as 12.0 and truncates it to 12. A
        // missing id becomes the text "null", and parseDouble then throws NumberFormatException.
        int contactId = (int) Double.parseDouble("" + fragment.detail.get("id"));
        map.put("contactId", contactId);
        map.put("type", "0");
        HttpRequest request = new HttpRequest("/prod-api/contact/commentlist");
        request.isJson = true;
        request.params.put(map);
        //发送请求
        request.execute(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                PageableList list = (PageableList) data;
                // The response is stored before the items are appended, so the next loadMore call
                // computes the following page number. The caller's loadMore flag and the
                // response's isMore value are passed through to the adapter.
                fragment.pageableList = list;
                fragment.adapter.finishLoadMore(section, list.getItemList(), loadMore, list.isMore());
            }

        });
    }

    /**
     * The owning fragment: it supplies the paging state, the detail map whose id scopes the
     * comment query, the adapter and the reply input.
     */
    public final CommunityDetailFragment fragment;

    public CommunityDetailSectionCallback(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(View view, QMUISection section, int position) {
        SectionItem si = (SectionItem) section.getItemAt(position);
        if (R.id.comm_dz == view.getId()) {
            //todo 赞的逻辑

        } else if (R.id.event_del == view.getId()) {
            // Deletes the tapped comment by id with an authenticated JSON request. The callback
            // keeps the section and position so it can rebuild the list without that item on
            // success.
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("id", StringUtils.asString(si.get("id")));
            HttpRequest httpRequest = new HttpRequest("/prod-api/contact/detailldelete");
            httpRequest.isJson = true;
            httpRequest.withAuth = true;
            httpRequest.params.put(hashMap);
            httpRequest.execute(new DeleteCommentCallback(this, section, position));

        } else if (R.id.event_hf == view.getId()) {
            // Reply path: focuses the input, stores the target comment's id in the input's tag,
            // then opens the keyboard.
            fragment.etEdit.requestFocus();
            fragment.etEdit.setTag(StringUtils.asString(si.get("id")));
            KeyboardUtils.INSTANCE.showKeyboard(fragment.etEdit);
        }
    }

    @Override
    public final void onItemLongClick(QMUISection section, int position) {

    }

}
