/*
 * Handles a successful fans-list request by replacing the adapter's data with one empty section,
 * so the list fills again through the adapter's load-more path.
 */
package com.brilaria.wanpu.fragment.my;

import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUISection;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public final class EmptyFansListCallback extends ApiCallback<Object> {
    public final FansListSectionCallback owner;

    public EmptyFansListCallback(FansListSectionCallback o) {
        owner = o;
    }

    @Override
    public final void onSuccess(Object json) {
        List<QMUISection<SectionHeader, SectionItem>> result = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(
                    new SectionHeader(""),
                    new ArrayList<SectionItem>()
            );
            // Flags that more items remain to load for this empty section, so the adapter can
            // request them through its callback's loadMore.
            section.setExistAfterDataToLoad(true);
            result.add(section);
        }
        // The reload starts again from the first page.
        owner.fragment.pageableList = null;
        owner.fragment.adapter.setData(result);
    }
}
