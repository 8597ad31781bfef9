/*
 * Connects the published-list section adapter to its fragment: loading more is handed to the
 * fragment, and tapping an item opens a detail screen for it, while child and long clicks do
 * nothing.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;

import com.brilaria.wanpu.fragment.community.CommunityDetailFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

public final class FabuListSectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
    public final MyFabuListFragment fragment;

    public FabuListSectionCallback(MyFabuListFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemChildClick(View view, QMUISection sectionInfo, int position) {

    }

    @Override
    public final void onItemLongClick(QMUISection sectionInfo, int position) {

    }

    @Override
    public final void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean smoothScrollToBottom) {
        // The section and scroll flag are not used here; the fragment alone decides which page to
        // fetch next.
        fragment.loadList();
    }

    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder,
                                  QMUISection<SectionHeader, SectionItem> section, int position) {
        CommunityDetailFragment cdf = new CommunityDetailFragment();
        // The adapter position also counts headers and other sections, so it is converted to the
        // index within this section before the item is read.
        cdf.detail = section.getItemAt(fragment.adapter.getItemIndex(position));
        fragment.startFragment(cdf);
    }
}
