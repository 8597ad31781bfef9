/*
 * Handles a successful page load for the event section. It stores the page on the section header
 * and appends the items through the fragment's sticky section adapter.
 */
package app.event;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

import callback.ApiCallback;

public final class EventSectionLoadCallback extends ApiCallback {

    public final GridListViewFragment fragment;
    public final QMUISection section;
    public final boolean refresh;

    public EventSectionLoadCallback(GridListViewFragment fragment, QMUISection section, boolean refresh) {
        this.fragment = fragment;
        this.section = section;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object raw) {
        // Storing the page on the header matters because SectionAdapterCallback.loadMore reads its
        // page number to ask for the next one. A result that is not a PageableList throws
        // ClassCastException here.
        PageableList pageableList = (PageableList) raw;
        ((SectionHeader)section.getHeader()).setPageableList(pageableList);
        QMUIStickySectionAdapter adapter = fragment.sectionAdapter;
        // Items go into the section returned by adapter.getSection(0), not the stored section. The
        // refresh and isMore flags pass through unchanged.
        adapter.finishLoadMore(adapter.getSection(0), pageableList.getItemList(), refresh, pageableList.isMore());
    }
}
