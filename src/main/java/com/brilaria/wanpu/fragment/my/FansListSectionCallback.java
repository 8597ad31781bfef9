package com.brilaria.wanpu.fragment.my;

import android.view.View;

import strings.StringUtils;
import http.HttpRequest;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.a;
import com.wanpu.blueX.R;
import api.ApiCallback;

import java.util.HashMap;

/**
 * 我的粉丝或关注列表的分组点击回调函数
 *
 */
public final class FansListSectionCallback implements QMUIStickySectionAdapter.a<SectionHeader, SectionItem> {
    public final FansListFragment fragment;

    public FansListSectionCallback(FansListFragment f) {
        fragment = f;
    }

    @Override
    public final void a(View view, a section, int position) {
        SectionItem member = (SectionItem) section.a(position);
        if (view.getId() == R.id.tv_gz) {
            // Items without an id are ignored, so no request is sent.
            if (member.get("id")==null) return;
            HashMap<String, String> params = new HashMap<>();
            params.put("id", StringUtils.asString(member.get("id")));
            HttpRequest hr = new HttpRequest("/prod-api/member/deleteollow");// 取消关注
            hr.needsAuth = true;
            hr.params.put(params);
            // On success the whole list is reset to one empty section; the unfollowed member is
            // not removed alone.
            hr.send(new EmptyFansListCallback(this));
        }
    }

    @Override
    public final void b(a sectionInfo, int position) {

    }

    @Override
    public final void c(QMUIStickySectionAdapter.ViewHolder holder, a<SectionHeader, SectionItem> section, int position) {

    }

    @Override
    public final void d(a<SectionHeader, SectionItem> section, boolean smoothScrollToBottom) {
        HashMap<String, String> params = new HashMap<>();
        // pageNum is 0 while nothing is loaded, otherwise the last page number plus one; after
        // page 2 the next request asks for page 3.
        params.put("pageNum", (fragment.pageableList==null ? 0 : fragment.pageableList.getPageNum()+1)+"");
        params.put("pageSize", "10");
        // FANS loads the fans list; every other listType loads the follows list.
        String urlPath = "/prod-api"+ (fragment.listType== FansListFragment.ListType.FANS ? "/member/getMemberFans" : "/member/getMemberFollows");
        HttpRequest hr = new HttpRequest(urlPath);
        hr.needsAuth = true;
        hr.params.put(params);
        hr.send(new ApiCallback() {
            @Override
            public void onSuccess(Object json) {
                PageableList pageableList = (PageableList) json;
                // The newest page is kept so the next load continues from it.
                fragment.pageableList = pageableList;
                fragment.adapter.b(section, pageableList.getItemList(), smoothScrollToBottom, pageableList.isMore());
            }
        });
    }
}
