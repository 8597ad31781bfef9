/*
 * Builds the community home view: a horizontal banner carousel, a notice scroller and a
 * sticky-section community list. The constructor inflates and binds the layout, starts the banner
 * and notice requests, and installs the list adapter with one empty section for it to fill.
 * onMessage with code -100 and searchList reset the list the same way, by dropping cachedList and
 * setting a fresh empty section. Notice taps open the message list, while gotoPublish and
 * gotocommunityList open the publish and community fragments.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import http.HttpRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import util.StringUtils;
import app.core.ImageLoader;
import callback.ApiCallback;

import app.event.ListLayoutManager;
import app.event.EventMessage;

import com.brilaria.wanpu.adaptor.CommunityListAdapter;
import com.brilaria.wanpu.base.BaseRecyclerAdapter;
import com.brilaria.wanpu.base.RecyclerViewHolder;
import com.brilaria.wanpu.fragment.community.CommunityFragment;
import com.brilaria.wanpu.fragment.community.PublishCommunityFragment;
import com.brilaria.wanpu.fragment.my.MyMsgListFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.tamsiree.rxui.view.RxTextViewVerticalMore;
import com.wanpu.blueX.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeCommunityController extends HomeController implements View.OnClickListener {

    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;

    @BindView(R.id.pagerWrap)
    public ViewGroup mPagerWrap;

    @BindView(R.id.upview1)
    public RxTextViewVerticalMore upview1;

    @BindView(R.id.et_search)
    public EditText etSearch;

    public RecyclerView bannerView;
    public BannerAdapter bannerAdapter;
    public PagerSnapHelper snapHelper;

    // 数据
    public PageableList cachedList;
    public ListLayoutManager layoutManager;
    public CommunityListAdapter communityAdapter;

    public final static int DEFAULT_INDEX = 0;

    public HomeCommunityController(Context context) {
        super(context);
        // View.inflate with this as root attaches the layout to this view, and binding then fills
        // the fields, so mPagerWrap and mSectionLayout exist before the code below uses them.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_community, this));

        // Banner
        bannerView = new RecyclerView(getContext());
        bannerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 3 dp on each side of every banner, so neighbouring banners sit 6 dp apart.
                int space = QMUIDisplayHelper.dp2px(getContext(), 3);
                outRect.set(space, 0, space, 0);
            }
        });
        bannerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerAdapter = new BannerAdapter(getContext());
        bannerView.setAdapter(bannerAdapter);
        // The banner list is created in code and placed inside mPagerWrap.
        mPagerWrap.addView(bannerView);

        // 分页器
        snapHelper = new PagerSnapHelper();
        // Snapping makes each fling settle on one whole banner, so the carousel pages like a
        // pager.
        snapHelper.attachToRecyclerView(bannerView);

        // 发起Http请求
        HttpRequest bannerRequest = new HttpRequest("/prod-api/bannerList");
        // orderCount is sent as the text 1.
        bannerRequest.params.put("orderCount", "1");
        bannerRequest.withAuth = true;
        bannerRequest.execute(new ApiCallback() {
            @Override
            public final void onSuccess(Object o) {
                List data = (List) o;
                // A null response still clears the banners.
                bannerAdapter.items.clear();
                if (data != null) {
                    bannerAdapter.items.addAll(data);
                }
                bannerAdapter.notifyDataSetChanged();
                bannerAdapter.notifyDataSetChanged();
            }
        });

        // 公告
        getNoticData();

        layoutManager = new ListLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);

        communityAdapter = new CommunityListAdapter(true);
        // Lists the row child ids comm_dz, comm_heal and comm_jb for click handling.
        communityAdapter.clickViewIds = new int[]{R.id.comm_dz, R.id.comm_heal, R.id.comm_jb};
        communityAdapter.setCallback(new CommunityStickyAdapterListener(this));
        mSectionLayout.setAdapter(communityAdapter, true);
        ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
        // One empty section whose flag makes the adapter load the list data; the loop runs once.
        for (int i = 0; i < 1; i++) {
            list.add(createEmptySection());
        }
        communityAdapter.setData(list);

    }

    @Override
    public final void onMessage(EventMessage message) {
        // Code -100 resets the list; other codes do nothing here.
        if (message.code == -100) {
            cachedList = null;
            ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                list.add(createEmptySection());
            }
            communityAdapter.setData(list);
        }
    }

    /**
     * Fetches notices and turns each into a row of title and time; the scroller receives the whole
     * set at once.
     */
    private void getNoticData() {
        HttpRequest request = new HttpRequest("/prod-api/notice/list");
        request.withAuth = true;
        request.execute(new ApiCallback() {
            @Override
            public final void onSuccess(Object o) {
                List data = (List) o;
                List<View> views = new ArrayList<>();
                for (Map item : (List<Map>) data) {
                    View moreView = LayoutInflater.from(getContext()).inflate(R.layout.view_community_marquee_view_item, null);
                    TextView mv1 = moreView.findViewById(R.id.item_text);
                    TextView mv2 = moreView.findViewById(R.id.item_sub1);
                    mv1.setText(StringUtils.toText(item.get("noticeTitle")));
                    // Keeps characters 5 to 15 of createTime; for text shaped like yyyy-MM-dd
                    // HH:mm:ss that is MM-dd HH:mm. Text shorter than 16 characters makes
                    // substring throw.
                    mv2.setText(StringUtils.toText(item.get("createTime")).substring(5, 16));
                    // Both texts use this controller's onClick, so tapping any notice opens the
                    // same message list.
                    mv1.setOnClickListener(HomeCommunityController.this);
                    mv2.setOnClickListener(HomeCommunityController.this);
                    views.add(moreView);
                }
                upview1.setViews(views);
            }
        });
    }

    /**
     * Header with an empty title and no items; the flag below marks that data is still to come, so
     * the adapter requests it.
     */
    public final QMUISection<SectionHeader, SectionItem> createEmptySection() {
        SectionHeader header = new SectionHeader("");
        ArrayList<SectionItem> items = new ArrayList<>();
        QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, items);
        section.setExistAfterDataToLoad(true);
        return section;
    }

    @Override
    public final void onClick(View v) {
        // Opens the message list with type 1, whichever notice was tapped.
        MyMsgListFragment myMsgListFragment = new MyMsgListFragment();
        myMsgListFragment.setMessagetype(1);
        openFragment(myMsgListFragment);
    }

    @OnClick
    public void gotoPublish(View v) {
        openFragment(new PublishCommunityFragment());
    }

    @OnClick
    public void gotocommunityList(View v) {
        openFragment(new CommunityFragment());
    }

    @OnEditorAction
    public void searchList(TextView v, int ac, KeyEvent e) {
        // Same reset as message -100, followed by an explicit notify.
        ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            list.add(createEmptySection());
        }
        cachedList = null;
        communityAdapter.setData(list);
        communityAdapter.notifyDataSetChanged();

        //隐藏软键盘
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Focus leaves the search field once the keyboard has closed.
        etSearch.clearFocus();
    }

    /**
     * Shows one banner image per map in items and registers itself as its own item click listener.
     */
    public final class BannerAdapter extends BaseRecyclerAdapter<Map> implements BaseRecyclerAdapter.OnItemClickListener {
        public final HomeCommunityController controller = HomeCommunityController.this;

        public BannerAdapter(Context context) {
            super(context);
            super.setOnItemClickListener(this);
        }

        @Override
        public final void prepareItems() {
        }

        @Override
        public final void bindItem(RecyclerViewHolder holder, Object o) {
            Map item = (Map) o;
            ImageView image = holder.itemView.findViewById(R.id.event_image);
            // The pic value is turned into text by concatenation before loading.
            ImageLoader.loadWithCallback(item.get("pic") + "", image, null);
        }

    }

}
