package com.brilaria.wanpu.fragment.my;

import android.view.View;

import com.brilaria.wanpu.fragment.community.CommunityDetailFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.a;

public final class FabuListSectionCallback implements QMUIStickySectionAdapter.a<SectionHeader, SectionItem> {
    public final MyFabuListFragment fragment;

    public FabuListSectionCallback(MyFabuListFragment f) {
        fragment = f;
    }

    @Override
    public final void a(View view, a sectionInfo, int position) {

    }

    @Override
    public final void b(a sectionInfo, int position) {

    }

    @Override
    public final void d(a<SectionHeader, SectionItem> section, boolean smoothScrollToBottom) {
        // Section and smoothScrollToBottom are ignored; the fragment's loadList decides what to
        // fetch next.
        fragment.loadList();
    }

    @Override
    public final void c(QMUIStickySectionAdapter.ViewHolder holder,
                                  a<SectionHeader, SectionItem> section, int position) {
        // A tapped item opens its detail page, passing the clicked SectionItem itself as the
        // detail.
        CommunityDetailFragment cdf = new CommunityDetailFragment();
        cdf.detail = section.a(position);
        fragment.startFragment(cdf);
    }
}
