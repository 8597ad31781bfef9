/*
 * Shows the user's fans or follow list in a sticky section layout, with the list type fixed when
 * the fragment is constructed. onCreateView inflates and binds the layout, adds a back button, and
 * sets a title chosen by the type. It then attaches a FansListAdapter whose callback is a
 * FansListSectionCallback over this fragment. The adapter starts with one empty section, marked so
 * that more data may be loaded after it.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.adaptor.FansListAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import java.util.ArrayList;

import util.StringUtils;

public class FansListFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    public FansListAdapter adapter;
    public ListType listType = ListType.FANS;
    public WrapContentLinearLayoutManager layoutManager;
    public PageableList pageableList;
    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    public enum ListType {
        FANS,
        FOLLOW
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
        // Titles are ordered to match ListType: FANS at index 0 gets the fans title and FOLLOW at
        // index 1 the follow title. A new enum constant needs its own title here, or the lookup
        // goes out of bounds.
        String[] listTypeString = {
                StringUtils.getString(R.string.我的粉丝),
                StringUtils.getString(R.string.我的关注)};
        mTopBar.setTitle(listTypeString[listType.ordinal()]);

        layoutManager = new WrapContentLinearLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);

        adapter = new FansListAdapter(listType);
        adapter.clickViewIds = new int[]{R.id.tv_gz};
        adapter.setCallback(new FansListSectionCallback(this));

        // true turns on sticky section headers; MyFabuListFragment passes false instead.
        mSectionLayout.setAdapter(adapter, true);

        ArrayList sectionList = new ArrayList();
        // The loop runs once, giving a single section whose header text is empty.
        for (int i = 0; i < 1; i++) {
            QMUISection section = new QMUISection(new SectionHeader(""), new ArrayList());
            // The section is flagged as having more data to load after it, so the adapter can ask
            // the callback for more once it is reached.
            section.setExistAfterDataToLoad(true);
            sectionList.add(section);
        }
        adapter.setData(sectionList);

        return root;
    }

    @Override
    public final boolean canDragBack() {
        // Swipe-back is turned off, so the top bar's back button is the way to leave.
        return false;
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }

    /**
     * Android recreates fragments through the public no-argument constructor; listType then
     * falls back to FANS.
     */
    public FansListFragment() {
    }

    /**
     * The type must be set before onCreateView, which reads it for both the title and the adapter.
     */
    public FansListFragment(ListType listType) {
        this.listType = listType;
    }
}
