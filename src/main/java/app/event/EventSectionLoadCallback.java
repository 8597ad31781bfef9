package app.event;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.a;

import app.callback.ApiCallback;

public final class EventSectionLoadCallback extends ApiCallback {

    public final GridListViewFragment fragment;
    public final a section;
    public final boolean refresh;

    public EventSectionLoadCallback(GridListViewFragment fragment, a section, boolean refresh) {
        this.fragment = fragment;
        this.section = section;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object raw) {
        PageableList pageableList = (PageableList) raw;
        ((SectionHeader)section.a).setPageableList(pageableList);
        QMUIStickySectionAdapter adapter = fragment.sectionAdapter;
        // Items go into the section returned by adapter.d(0), not the stored section. The refresh
        // and isMore flags pass through unchanged.
        adapter.b(adapter.d(0), pageableList.getItemList(), refresh, pageableList.isMore());
    }
}
