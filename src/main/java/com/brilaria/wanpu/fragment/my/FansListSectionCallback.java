/*
 * Drives the fans or follows list: loadMore fetches the next page from the endpoint matching the
 * fragment's list type and hands its items to the adapter, while a tap on the follow button in a
 * row sends an unfollow request. The page last received is kept on the fragment, and after an
 * unfollow succeeds the list is rebuilt starting from page zero.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;

import util.StringUtils;
import http.HttpRequest;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.wanpu.blueX.R;
import callback.ApiCallback;

import java.util.HashMap;

/**
 * 我的粉丝或关注列表的分组点击回调函数
 *
 */
public final class FansListSectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
    public final FansListFragment fragment;

    public FansListSectionCallback(FansListFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemChildClick(View view, QMUISection section, int position) {
        SectionItem member = (SectionItem) section.getItemAt(position);
        if (view.getId() == R.id.tv_gz) {
            // Rows without an id are skipped, since the request has nothing to send.
            if (member.get("id")==null) return;
            HashMap<String, String> params = new HashMap<>();
            params.put("id", StringUtils.asString(member.get("id")));
            HttpRequest hr = new HttpRequest("/prod-api/member/deleteollow");// 取消关注
            hr.withAuth = true;
            hr.params.put(params);
            hr.execute(new EmptyFansListCallback(this));
        }
    }

    @Override
    public final void onItemLongClick(QMUISection sectionInfo, int position) {

    }

    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> section, int position) {

    }

    @Override
    public final void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean smoothScrollToBottom) {
        HashMap<String, String> params = new HashMap<>();
        // The page number is 0 when nothing has loaded yet, otherwise the last page plus one:
        // after page 2 the request asks for page 3.
        params.put("pageNum", (fragment.pageableList==null ? 0 : fragment.pageableList.getPageNum()+1)+"");
        params.put("pageSize", "10");
        // Any list type other than FANS uses the follows endpoint.
        String urlPath = "/prod-api"+ (fragment.listType== FansListFragment.ListType.FANS ? "/member/getMemberFans" : "/member/getMemberFollows");
        HttpRequest hr = new HttpRequest(urlPath);
        hr.withAuth = true;
        hr.params.put(params);
        hr.execute(new ApiCallback() {
            @Override
            public void onSuccess(Object json) {
                PageableList pageableList = (PageableList) json;
                fragment.pageableList = pageableList;
                // The isMore flag tells the adapter whether this section may load again.
                fragment.adapter.finishLoadMore(section, pageableList.getItemList(), smoothScrollToBottom, pageableList.isMore());
            }
        });
    }
}
