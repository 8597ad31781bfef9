/*
 * API callback for the group list request made in GroupSectionCallbacks.loadMore. It copies each
 * map in the response into a new SectionItem and hands the resulting list to the fragment's
 * adapter for the section that made the request.
 */
package app.capture;

import com.qmuiteam.qmui.widget.section.QMUISection;
import callback.ApiCallback;
import com.brilaria.wanpu.fragment.media.GroupManageFragment;
import com.brilaria.wanpu.model.SectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SectionListCallback extends ApiCallback {
    public final GroupManageFragment fragment;
    public final QMUISection section;
    /**
     * The flag that loadMore received, passed on unchanged to finishLoadMore.
     */
    public final boolean refresh;

    public SectionListCallback(GroupManageFragment groupManageFragment, QMUISection aVar, boolean z) {
        super();
        this.fragment = groupManageFragment;
        this.section = aVar;
        this.refresh = z;
    }

    @Override
    public final void onSuccess(Object obj) {
        GroupManageFragment groupManageFragment = this.fragment;
        QMUISection aVar = this.section;
        boolean z = this.refresh;
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        // An empty response yields an empty list, which still completes the load on the adapter.
        for (int i = 0; i < list.size(); i++) {
            SectionItem sectionItem = new SectionItem();
            sectionItem.putAll((Map) list.get(i));
            arrayList.add(sectionItem);
        }
        // Every response passes false as the last argument of finishLoadMore.
        groupManageFragment.adapter.finishLoadMore(aVar, arrayList, z, false);
    }
}
