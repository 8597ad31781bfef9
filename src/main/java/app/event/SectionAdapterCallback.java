/*
 * The click and load-more callback for the sticky section adapter of GridListViewFragment, and its
 * behavior depends on the fragment's contentPage. A long click on a NOW or MY item opens a
 * single-choice group dialog. A click on an item opens a detail or web page, and a click on a
 * header on the MY page opens group management. loadMore builds a paged request and picks
 * EventSectionLoadCallback or GridSectionLoadCallback, and those two store each result on the
 * section header that the next loadMore reads.
 */
package app.event;

import android.view.View;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.fragment.home.ContentPage;
import com.brilaria.wanpu.fragment.home.FollowConfirmListener;
import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.fragment.media.GroupManageFragment;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import app.core.PrefsCache;
import http.HttpRequest;
import util.StringUtils;

public final class SectionAdapterCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {

    public final GridListViewFragment fragment;
    /**
     * The index of the long-pressed item's group in fragment.groups, or -1 if no group matches.
     * This object is handed to FollowConfirmListener, so that listener sees the same field.
     */
    public int selectedIndex;

    public SectionAdapterCallback(GridListViewFragment fragment) {
        this.fragment = fragment;
        this.selectedIndex = -1;
    }

    @Override
    public final void onItemLongClick(QMUISection section, int position) {
        SectionItem item = (SectionItem) section.getItemAt(position);
        // Long clicks on any other page, such as EVENT, do nothing.
        if (ContentPage.NOW == fragment.contentPage || ContentPage.MY == fragment.contentPage) {
            if(fragment.groups!=null&&fragment.groups.size()>0){
                List<String> names = new ArrayList<>();
                // Reset on each long click so a match from an earlier item cannot carry over.
                selectedIndex = -1;
                for(int i=0;i<fragment.groups.size();i++){
                    Map group = (Map) fragment.groups.get(i);
                    // A group with no name shows as the text "null" through string concatenation.
                    names.add(""+group.get("name"));
                    // Both ids pass through StringUtils.toText before comparing. When several
                    // groups match, the last one sets selectedIndex.
                    if(StringUtils.toText(group.get("id")).equals(StringUtils.toText(item.get("groupId")))){
                        selectedIndex = i;
                    }
                }

                final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(fragment.getContext());
                builder.addItems(names.toArray(new String[names.size()]), new FollowConfirmListener(this,item));
                builder.setTitle(StringUtils.getString(R.string.分组选择));
                builder.setCanceledOnTouchOutside(true);
                // With -1, no entry starts checked.
                builder.setCheckedIndex(selectedIndex);
                builder.show();

            }else{
                // No groups, or a list that is still null, only shows the loading toast; loadMore
                // reloads the groups.
                RxToast.showToast(StringUtils.getString(R.string.正在加载分组));
            }
        }
    }

    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> section, int position) {
        BaseFragment target = null;
        // view type 1 is a section item, otherwise a section header
        if (holder.getItemViewType() == 1) {
            if (ContentPage.EVENT == fragment.contentPage) {
                SectionItem sectionItem = (SectionItem) section.getItemAt(position);
                // Only the exact string "1" in isshare takes the web path. The return skips the
                // detail fragment below.
                if(sectionItem!=null && "1".equals(sectionItem.get("isshare"))){
                    WebViewFragment webViewFragment = new WebViewFragment();
                    webViewFragment.setTitle(StringUtils.getString(R.string.活动详情));
                    String url = QDApplication.H5Url + "/pages/share/myShare?type=1&app=1&actId="+StringUtils.toText(sectionItem.get("id"))+"&lang="+ PrefsCache.getLanguageCode() +PrefsCache.getPlatformParam()+"&app=1";
                    webViewFragment.setUrl(url);
                    fragment.startFragment(webViewFragment);
                    return;
                }
                EventDetailFragment eventDetail = new EventDetailFragment();
                eventDetail.sectionItem = section.getItemAt(position);
                target = eventDetail;
            } else {
                PhotosDetailsFragment photosDetailsFragment = new PhotosDetailsFragment();
                // This branch looks the item up by the adapter's getItemIndex(position), not by the
                // position itself as the event branch does.
                photosDetailsFragment.sectionItem = section.getItemAt(fragment.sectionAdapter.getItemIndex(position));
                target = photosDetailsFragment;
            }
        } else if (ContentPage.MY == fragment.contentPage) {
            target = new GroupManageFragment();
        }
        if (target != null) {
            fragment.startFragment(target);
        }
    }


    @Override
    public void loadMore(final QMUISection<SectionHeader, SectionItem> section, final boolean isLoadMore) {
        Map<String, Object> param = new HashMap<>();
        // The next page is one past the number on the header's last result, for example 2 to 3,
        // and starts at 0 when the header has no result yet. Each page asks for 10 items, and both
        // numbers are sent as strings.
        int pageNum = 0;
        if(section.getHeader().getPageableList()!=null){
            pageNum = section.getHeader().getPageableList().getPageNum().intValue() + 1;
        }
        param.put("pageNum", pageNum + "");
        param.put("pageSize", "10");

        String url = null;
        ApiCallback<PageableList> apiCallback = null;

        if(fragment.contentPage==ContentPage.EVENT){
            // This reads the fragment's selectedIndex, not this class's group field; a negative
            // value sends no status filter.
            if(fragment.selectedIndex>=0){
                param.put("status", fragment.selectedIndex);
            }
            url = "/prod-api/actList";
            // isLoadMore is passed as the callback's refresh argument, which goes on to
            // finishLoadMore.
            apiCallback = new EventSectionLoadCallback(fragment, section, isLoadMore);
        }else {


            // MY pages also send the header's group id; NOW and MY send fixed type and lx values,
            // and any other non-event page sends neither.
            if(fragment.contentPage==ContentPage.MY) {
                param.put("groupId", section.getHeader().getId());
                param.put("type", "2");
                param.put("lx", "1");
            }
            if(fragment.contentPage==ContentPage.NOW){
                param.put("type", "1");
                param.put("lx", "0");
            }
            // Each grid load also reloads the group list that onItemLongClick() reads.
            fragment.loadGroups(null);

            url = "/prod-api/materialNewList";
            apiCallback = new GridSectionLoadCallback(fragment, section, isLoadMore);
        }
        HttpRequest request = new HttpRequest(url);
        request.params.put(param);
        request.hasLoading = true;
        request.withAuth = true;
        request.execute(apiCallback);
    }

    @Override
    public final void onItemChildClick(View view, QMUISection section, int position) {
    }
}
