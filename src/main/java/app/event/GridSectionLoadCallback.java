/*
 * Handles a successful page load for a grid section. It stores the page on the section's header,
 * appends its items to that same section, and then updates the fragment's empty view and scroll
 * position from the result.
 */
package app.event;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.wanpu.blueX.R;

import callback.ApiCallback;
import util.StringUtils;

public final class GridSectionLoadCallback extends ApiCallback {

    public final GridListViewFragment fragment;
    public final QMUISection section;
    public final boolean refresh;

    public GridSectionLoadCallback(GridListViewFragment fragment, QMUISection section, boolean refresh) {
        this.fragment = fragment;
        this.section = section;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object object) {
        PageableList pageableList = (PageableList)object;
        ((SectionHeader)this.section.getHeader()).setPageableList(pageableList);
        // The refresh flag is the isLoadMore value that SectionAdapterCallback.loadMore passed in;
        // it is forwarded unchanged with the page's isMore flag.
        this.fragment.sectionAdapter.finishLoadMore(this.section, pageableList.getItemList(), this.refresh, pageableList.isMore());
        // Page number 0 is the first page, so a fresh load also scrolls the list back to its top.
        // Later pages, such as page 1, keep the current position.
        if (pageableList.getPageNum().intValue() == 0) {
            fragment.mSectionLayout.getRecyclerView().scrollToPosition(0);
        }
        // An empty page sets the no-data title on the empty view. A non-empty page hides it
        // instead.
        if (pageableList.getItemList().size() == 0 && fragment.getmEmptyView() != null) {
            if (fragment.getmEmptyView() != null) {
                fragment.getmEmptyView().setTitleText(StringUtils.getString(R.string.暂无数据));
                return;
            }
        } else if (fragment.getmEmptyView() != null) {
            fragment.getmEmptyView().hide();
        }
    }
}
