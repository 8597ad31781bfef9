/*
 * Builds the events home page: four text tabs over a ViewPager2 of fragment pages, plus a separate
 * row of background views whose tints follow the selected tab. The constructor inflates and binds
 * the layout, sets up the adapter and the tabs, and then links the tab segment with the pager so
 * tab selection and paging stay in step. Messages from the home fragment arrive in onMessage,
 * where code -100 makes the page under the selected tab reload through Flushable.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.adaptor.PageRecyclerViewAdapter;
import com.brilaria.wanpu.fragment.event.EventCreateFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import java.lang.reflect.Field;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import app.event.Flushable;
import app.event.FragmentList;
import app.event.EventMessage;
import util.StringUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

/**
 * 活动首页
 */
public class HomeEventController extends HomeController {
    @BindView(R.id.tab_bg_select)
    public LinearLayout tabBgSelect;
    @BindView(R.id.tabSegment)
    public QMUITabSegment2 mTabSegment;
    @BindView(R.id.contentViewPager)
    public ViewPager2 mContentViewPager;

    public PageRecyclerViewAdapter adapter;

    public HomeEventController(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_event_yellow, this);
        ButterKnife.bind(this, view);

        // Every background child starts white, and the tab listener later tints the selected one.
        // The row therefore needs a child for each tab index; otherwise getChildAt returns null
        // and the tint call fails.
        for (int i = 0; i < tabBgSelect.getChildCount(); i++)
            tabBgSelect.getChildAt(i).getBackground().setTint(Color.WHITE);
        FragmentList fragments = new FragmentList();
        adapter = new PageRecyclerViewAdapter((FragmentActivity) getContext());
        adapter.setPages(fragments);
        mContentViewPager.setAdapter(adapter);
        // ViewPager2 keeps its RecyclerView and that view's slop private, so both are read through
        // reflection. Quadrupling the slop, for example from 8 px to 32 px, makes a drag travel
        // that much further before a page swipe starts. If either field is missing or
        // inaccessible, the stack trace is printed and the default slop stays.
        try {
            //通过反射来修改 recyclerView 的 touchslop
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(mContentViewPager);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 4);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // With saving disabled, the pager neither saves nor restores its own state, such as the
        // current page, along with the view hierarchy.
        mContentViewPager.setSaveEnabled(false);

        //Tab按钮样式变量配置
        QMUITabBuilder builder = mTabSegment.tabBuilder();

        Typeface tf = Typeface.DEFAULT;
        builder.setTypeface(tf, null);


        int htab = QMUIDisplayHelper.dp2px(getContext(), 13);
        int vtab = QMUIDisplayHelper.dp2px(getContext(), 13);
        builder.setTextSize(htab, vtab);
        // Both colors come from the same resource, so the tab text keeps one color and selection
        // shows only through the background tints.
        int normalColor = getResources().getColor(R.color.app_btn_color, getContext().getTheme());//未被选状态的字体颜色
        int selectColor = getResources().getColor(R.color.app_btn_color, getContext().getTheme());//被选择的字体颜色
        builder.setNormalColor(normalColor);
        builder.setSelectColor(selectColor);


        // 所有活动
        builder.setText(StringUtils.getString(R.string.全部));
        // Tabs are added in this order, so index 0 is all, 1 upcoming, 2 ongoing and 3 ended. The
        // same index picks the tinted background child and the page flushed in onMessage.
        mTabSegment.addTab(builder.build(getContext()));
        // 即将开始
        builder.setText(StringUtils.getString(R.string.即将开始));
        mTabSegment.addTab(builder.build(getContext()));
        // 进行中
        builder.setText(StringUtils.getString(R.string.进行中));
        mTabSegment.addTab(builder.build(getContext()));
        // 已结束
        builder.setText(StringUtils.getString(R.string.已结束));
        mTabSegment.addTab(builder.build(getContext()));

        // mTabSegment 设置完成
        mTabSegment.notifyDataChanged();
        mTabSegment.setMode(QMUITabSegment2.MODE_FIXED);

        // 监听菜单点击
        mTabSegment.addOnTabSelectedListener(new TabSelectedListener());
        mTabSegment.setupWithViewPager(mContentViewPager);
    }


    /**
     * 消息处理函数
     *
     * @param message
     */
    @Override
    public void onMessage(EventMessage message) {
        // The selected tab index is used as the page index. The page at that index must implement
        // Flushable or the cast throws, and an index past the size of adapter.pages makes the get
        // fail.
        if (message.code == -100) //刷新当前页内容
        {
            ((Flushable) adapter.pages.get(mTabSegment.getSelectedIndex())).flush();
        }
    }


    //打开创建活动页面
    @OnClick
    public void clickCreate(View v) {
        openFragment(new EventCreateFragment());
    }

    //当点击不同的tab时
    public final class TabSelectedListener implements QMUIBasicTabSegment.OnTabSelectedListener {

        @Override
        public void onTabUnselected(int index) {
            // Unselected tabs go back to white and the selected one takes the main color, so only
            // the current tab's background is highlighted.
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_white));
        }

        @Override
        public void onTabReselected(int index) {
            // Tapping the current tab again clears its sign count view.
            mTabSegment.clearSignCountView(index);
        }

        @Override
        public void onTabSelected(int index) {
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_main));
        }

        @Override
        public void onDoubleTap(int index) {
        }
    }
}
