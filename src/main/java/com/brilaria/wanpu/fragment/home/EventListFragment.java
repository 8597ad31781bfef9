/*
 * Shows a paged, pull-to-refresh list of events fetched from /prod-api/actList, one swipeable card
 * per event. onCreateView binds the views, wires the pull listener, swipe handler, layout manager
 * and EventAdapter, then calls onDataLoaded(null) to load the first page. onDataLoaded keeps a
 * running page counter, sends the request, and in its callback either replaces or appends
 * adapter.items depending on the pull edge, then sets which pull edges stay enabled. EventAdapter
 * draws its rows from that shared items list.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.EventItemDecoration;
import app.event.EventListRefreshListener;
import app.event.Flushable;
import app.event.FullWidthLayoutManager;
import app.core.ImageLoader;

import http.HttpRequest;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import util.StringUtils;
import callback.ApiCallback;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.wanpu.blueX.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built with a status filter; the adapter and the page counter live here so the request callback
 * can reach them.
 */
public class EventListFragment extends BaseFragment implements Flushable {

    /**
     * First page number; pageNum goes back to it on every reload.
     */
    public final static int DEFAULT_INDEX = 0;

    @BindView(R.id.pull_layout)
    public QMUIPullLayout mPullLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * When true the request sends actlist 0, otherwise 1.
     */
    public boolean showActive = false;

    /**
     * Status filter for the request; a negative value leaves the status parameter out entirely.
     */
    public int status;

    /**
     * Page number the next request will send; onDataLoaded sends it and then increments it.
     */
    public int pageNum = 0;

    public EventListFragment(int status) {
        this.status = status;
    }

    /**
     * Created in onCreateView and null before that, which is what flush checks.
     */
    public EventAdapter adapter;

    @Override
    public final View onCreateView() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_event_list, null);
        // Binding must come before any use of mPullLayout or mRecyclerView, since it fills both
        // from this layout.
        ButterKnife.bind(this, layout);

        mPullLayout.setActionListener(new EventListRefreshListener(this));

        //添加侧拉按钮监听器
        QMUIRVItemSwipeAction mRVItemSwipeAction = new QMUIRVItemSwipeAction(false, new EventListSwipeCallback(this));
        //把侧拉处理从旧的列表解绑，再绑定到当前列表
        mRVItemSwipeAction.attachToRecyclerView(mRecyclerView);

        //添加RecyclerView,RecycleView是Android一个用来显示大量数据集合的控件
        FullWidthLayoutManager fullWidthLayoutManager = new FullWidthLayoutManager(getContext());
        mRecyclerView.setLayoutManager(fullWidthLayoutManager);
        mRecyclerView.addItemDecoration(new EventItemDecoration(this));
        //适配器类，用来把加载数据
        adapter = new EventAdapter(getContext());
        // The adapter has to exist before onDataLoaded runs, because the response callback writes
        // into adapter.items.
        mRecyclerView.setAdapter(adapter);

        //加载数据
        onDataLoaded(null);

        return layout;
    }

    /**
     * 加载数据
     * @param refresh 触发加载的拉动动作，为null时重新加载第一页
     */
    public final void onDataLoaded(QMUIPullLayout.PullAction refresh){
        //页码重置
        if(refresh==null || refresh.getPullEdge() == 2){
            // A null refresh, or one from the top edge (2), restarts numbering at DEFAULT_INDEX.
            this.pageNum = DEFAULT_INDEX;
        }

        Map<String, Object> params = new HashMap<>();
        // Post-increment sends the current value and then advances the counter: after a reset the
        // request carries 0 and pageNum becomes 1, so the next bottom pull asks for page 1. The
        // counter advances as soon as the request is built, before any response arrives.
        params.put("pageNum", this.pageNum++);
        params.put("pageSize", "10");
        if(status>=0){
            params.put("status",status);
        }
        //是否只显示活动中活动
        params.put("actlist",showActive?"0":"1");

        //发起接口请求
        HttpRequest request = new HttpRequest("/prod-api/actList");
        request.params.put(params);
        request.withAuth = true;
        request.execute(new ApiCallback() {
            @Override
            public final void onSuccess(Object o) {
                // The callback expects the response already converted to a PageableList; the cast
                // fails for anything else.
                PageableList page = (PageableList) o;
                // Only the bottom edge (8) appends. Any other non-null edge except 2 leaves the
                // items unchanged, while null or 2 replaces them.
                if(refresh!=null && refresh.getPullEdge() != 2){
                    if(refresh.getPullEdge() == 8){
                        //叠加列表内容
                        List<SectionItem> itemList = page.getItemList();
                        // New rows go after the existing ones, and the whole list is redrawn
                        // rather than only the added range.
                        adapter.items.addAll(itemList);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    //替换列表内容
                    List<SectionItem> itemList = page.getItemList();
                    // A null item list still clears the rows and leaves the list empty.
                    adapter.items.clear();
                    if(itemList != null){
                        adapter.items.addAll(itemList);
                    }
                    adapter.notifyDataSetChanged();
                    // Back to the top, so a fresh first page is shown from its start.
                    mRecyclerView.scrollToPosition(0);

                    // 10 is edges 2 and 8 together, so after a reset both refresh and load-more
                    // pulls are allowed again.
                    mPullLayout.setEnabledEdges(10);
                }
                //列表是否已经全部加载完毕
                if(!page.isMore()){
                    //关闭向上滑动触发的列表数据加载监听器
                    mPullLayout.setEnabledEdges(2);
                }
                //关闭下拉加载监听器（如果开启了的化）
                if(refresh!=null){
                    // Ends the pull animation of the action that started this load; a load started
                    // with null has no action to finish.
                    mPullLayout.finishActionRun(refresh);
                }

                // An empty page sets the no-data title. Any other page hides the empty view.
                if(page.getItemList().size()==0 && getmEmptyView()!=null){
                    if(getmEmptyView()!=null){
                        getmEmptyView().setTitleText(StringUtils.getString(R.string.暂无数据));
                    }
                }else {
                    if(getmEmptyView()!=null){
                        getmEmptyView().hide();
                    }
                }
            }
        });
    }

    @Override
    public final void flush(){
        // Before onCreateView runs, flush does nothing; afterwards it restarts from the first
        // page.
        if(adapter!=null){
            onDataLoaded(null);
        }
    }

    /**
     * Draws each SectionItem in items as a swipeable event card; the fragment edits items directly
     * and calls notifyDataSetChanged itself.
     */
    public final class EventAdapter extends RecyclerView.Adapter{

        /**
         * Shared with onDataLoaded, which clears or appends to it; each change is followed by a
         * notify call.
         */
        public ArrayList<SectionItem> items  = new ArrayList<SectionItem>();
        /** The list this adapter fills; a row opens its event from there. */
        public final EventListFragment listFragment = EventListFragment.this;
        public final QMUISwipeAction swipeAction;

        public EventAdapter(Context context){
            QMUISwipeAction.ActionBuilder builder = new QMUISwipeAction.ActionBuilder();
            // Sizes are given in dp and converted to pixels, 14 dp for both the text size and the
            // start/end padding.
            builder.textSize(QMUIDisplayHelper.dp2px(context,14));
            builder.textColor(Color.WHITE);
            builder.paddingStartEnd(QMUIDisplayHelper.dp2px(getContext(),14));
            builder.text(StringUtils.getString(R.string.删除));
            builder.backgroundColor(Color.RED);
            swipeAction = builder.build();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates QMUISwipeViewHolder
            // instances.
            QMUISwipeViewHolder swipeViewHolder = (QMUISwipeViewHolder)holder;
            SectionItem item = items.get(position);

            // Title
            TextView title = swipeViewHolder.itemView.findViewById(R.id.media_event_text_title);
            title.setText(StringUtils.toText(item.get("name")));

            // SubTitle
            TextView subTitle = swipeViewHolder.itemView.findViewById(R.id.media_event_text_title_sub);
            subTitle.setText(StringUtils.toText(item.get("addr")) +
                    "   " +
                    StringUtils.toText(item.get("actTime")));

            // ID
            TextView id = swipeViewHolder.itemView.findViewById(R.id.media_event_text_id);
            // The R.string.分享码 label, a colon and a space, then the actPwd value.
            id.setText(StringUtils.toText(StringUtils.getString(R.string.分享码)+": "+item.get("actPwd")));

            // Image
            QMUIRadiusImageView2 image = swipeViewHolder.itemView.findViewById(R.id.event_image);
            ImageLoader.loadWithCallback(StringUtils.toText(item.get("pic")), image, null);

            // Status
            Integer st = Integer.parseInt(StringUtils.asString(item.get("status")));
            TextView status = swipeViewHolder.itemView.findViewById(R.id.media_event_text);
            // status must hold integer text or parseInt throws. 0 and 1 get their own tint and
            // label; any other value, such as 2 or -1, falls to the last branch. Each branch sets
            // both tint and text, so a recycled row never keeps the previous row's state.
            if(st == 0){
                status.getBackground().setTint(Color.parseColor("#00E1A9"));
                status.setText(StringUtils.getString(R.string.即将开始));
            }else if(st == 1){
                status.getBackground().setTint(Color.parseColor("#396AF5"));
                status.setText(StringUtils.getString(R.string.进行中));
            }else{
                status.getBackground().setTint(Color.parseColor("#999999"));
                status.setText(StringUtils.getString(R.string.已结束));
            }

        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_media_event_view_item, parent, false);
            QMUISwipeViewHolder viewHolder = new QMUISwipeViewHolder(itemView);

            // Every holder gets the shared delete action.
            viewHolder.addSwipeAction(swipeAction);
            itemView.setOnClickListener(new EventItemClickListener(this,viewHolder));
            return viewHolder;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

    }
}
