/*
 * Shows the user's published, browsed or liked items, chosen by ListType, grouped into sections by
 * date. onCreateView binds the layout and titles the top bar by type. It then hands the shared
 * sections list to a MyFabuListAdapter with a FabuListSectionCallback and starts the first
 * loadList. Each loadList asks the mycontact endpoint for the next page of ten, files each item
 * under the section headed by its creation date, and refreshes the adapter. sections and
 * pageableList persist between calls, so each page adds to what is already shown.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.adaptor.MyFabuListAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import callback.ApiCallback;
import app.core.PrefsCache;
import http.HttpRequest;
import util.StringUtils;

public class MyFabuListFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    public MyFabuListAdapter adapter;
    public ListType listType = ListType.FABU;
    public FabuListLayoutManager layoutManager;
    public PageableList pageableList;
    /**
     * Holds one section per date text. This same list object is given to the adapter and grown in
     * place by loadList.
     */
    public ArrayList<QMUISection<SectionHeader, SectionItem>> sections = new ArrayList<QMUISection<SectionHeader, SectionItem>>();
    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    public enum ListType {
        FABU,
        LIULAN,
        DIANZAN
    }

    @Override
    public final View onCreateView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_fans_list, null);
        ButterKnife.bind(this, root);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        // Titles follow ListType order: FABU, LIULAN and DIANZAN map to indices 0, 1 and 2.
        String[] listTypeString = {
                StringUtils.getString(R.string.我发布的),
                StringUtils.getString(R.string.我浏览的),
                StringUtils.getString(R.string.我点赞的)
        };
        mTopBar.setTitle(listTypeString[listType.ordinal()]);

        layoutManager = new FabuListLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);

        adapter = new MyFabuListAdapter(true, listType);
        adapter.setCallback(new FabuListSectionCallback(this));

        // false turns sticky headers off, unlike FansListFragment.
        mSectionLayout.setAdapter(adapter, false);

        // The list is still empty here; sections appear only when loadList's reply arrives.
        adapter.setData(sections);

        // The first page is requested as soon as the view is built, without waiting for a scroll.
        loadList();

        return root;
    }

    @Override
    public final boolean canDragBack() {
        return false;
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }

    public final void loadList() {
        HashMap<String, String> data = new HashMap<>();
        // With no page loaded yet, pageNum is 0; otherwise it is one more than the page number of
        // the last result, so after page 2 the request asks for page 3.
        data.put("pageNum", "" + (pageableList == null ? 0 : pageableList.getPageNum() + 1));
        data.put("pageSize", "10");
        if (listType == ListType.FABU) {
            // Only FABU filters by the logged-in member's id; DIANZAN and LIULAN send a type value
            // instead.
            data.put("memberId", StringUtils.asString(PrefsCache.getUserInfoPrefs().getMember().get("id")));
        }
        if (listType == ListType.DIANZAN) {
            PrefsCache.getUserInfoPrefs().getMember();
            data.put("type", "1");
        }
        if (listType == ListType.LIULAN) {
            PrefsCache.getUserInfoPrefs().getMember();
            data.put("type", "4");
        }
        data.put("orderBys", "0");

        HttpRequest request = new HttpRequest("/prod-api/contact/mycontact");
        request.withAuth = true;
        request.params.put(data);
        request.execute(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast runs before the try, so a failure here is not caught by the handler
                // below.
                PageableList result = (PageableList) obj;
                try {
                    // The page is stored first, so the next loadList asks for the following page
                    // even if filing these items fails.
                    MyFabuListFragment.this.pageableList = result;
                    List<SectionItem> list = result.getItemList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SectionItem itemData = (SectionItem) it.next();
                        // The section key is the text before the first space in createTime; a
                        // value with no space is used whole.
                        String dateString = StringUtils.asString(itemData.get("createTime")).split(" ")[0];
                        // Find the section of this date, or create it
                        Iterator sectionIt = sections.iterator();
                        QMUISection section;
                        // Linear search by header text: section ends as the matching section, or
                        // as null when no header matches.
                        while (true) {
                            if (sectionIt.hasNext()) {
                                section = (QMUISection) sectionIt.next();
                                if (((SectionHeader) section.getHeader()).getText().equals(dateString)) {
                                    break;
                                }
                            } else {
                                section = null;
                                break;
                            }
                        }
                        if (section == null) {
                            // A new date gets its own section at the end of the list, flagged so
                            // that more data may follow. Sections therefore keep the order in
                            // which their dates first appear.
                            section = new QMUISection(new SectionHeader(dateString), new ArrayList());
                            section.setExistAfterDataToLoad(true);
                            sections.add(section);
                        }
                        // Each item is added to its section on its own as a one-element list, and
                        // the section's current more-data flag is passed back unchanged.
                        section.finishLoadMore(Collections.singletonList(itemData), false, section.isExistAfterDataToLoad());
                    }
                    // setData is called again with the same list so the adapter sees sections
                    // added or grown above.
                    adapter.setData(sections);

                    // Only the last section keeps the more-data flag, and only when this page
                    // returned items. With three sections and a full page, the third gets true and
                    // the first two false; an empty page marks every section done and stops
                    // further paging.
                    for (int index = 0; index < sections.size(); index++) {
                        adapter.finishLoadMore(sections.get(index), new ArrayList(), false, index == sections.size() - 1 && list.size() > 0);
                    }

                } catch (Exception e) {
                    // A failure while filing items is only printed, and sections already changed
                    // by this page stay as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
            }
        });
    }

    /**
     * Android recreates fragments through the public no-argument constructor; listType then
     * falls back to FABU.
     */
    public MyFabuListFragment() {
    }

    /**
     * listType must be set before onCreateView, which reads it for the title, the adapter and the
     * request filters.
     */
    public MyFabuListFragment(ListType listType) {
        this.listType = listType;
    }
}
