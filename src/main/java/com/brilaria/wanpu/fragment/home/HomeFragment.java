/*
 * Hosts the six home pages in a tab-driven ViewPager. onCreateView builds icon tabs from
 * HomeTabList, creates one HomeController per ControllerType, gives each one the shared control
 * listener and this fragment, and then wires the pager to the tabs. HomeTabPagerAdapter maps a
 * pager position to a ControllerType and adds that controller as the page, titled from the tab
 * list. messageEvent can jump to the first page and then forwards each message to every controller
 * after a short delay.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wanpu.blueX.R;

import java.util.HashMap;
import java.util.Map;

import app.task.CallbackByKind;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import app.event.ActionConsumer;
import app.event.EventMessage;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

/**
 * <p>
 * 首页碎片
 */
public class HomeFragment extends BaseFragment {


    /**
     * 控制器的类型，用于区分显示的页面是哪一个
     */
    public enum ControllerType {
        /**
         * The types array in instantiateItem lists these same values, and that array, not this
         * declaration order, decides which page a position shows.
         */
        COMMUNITY, MEDIA, REMOTE, EVENT, MALL, MY
    }

    /**
     * Built with this fragment, so a controller's openFragment reaches this fragment's
     * startFragment.
     */
    public HomeFragmentControlListener controlListener = new HomeFragmentControlListener(this);
    public HomeTabPagerAdapter pagerAdapter = new HomeTabPagerAdapter();
    @BindView(R.id.tabs)
    public QMUITabSegment mTabSegment;
    @BindView(R.id.pager)
    public QMUIViewPager mViewPager;
    /**
     * Filled in onCreateView. getCount, instantiateItem and messageEvent all read this map, so
     * they need onCreateView to have run first.
     */
    public HashMap<ControllerType, HomeController> controllers;



    /**
     * Index of the page shown.
     */
    public static int currentIndex;

    public HomeTabList tabItems = null;
    public ActivityResultLauncher resultLauncher;

    public HomeFragment() {
    }

    /**
     * 是否可以滑动返回
     */
    @Override
    public final boolean canDragBack() {
        return false;//返回false，不能充首页返回
    }




    /**
     * 消息处理:根据消息编号处理消息
     *
     * @param message
     */
    @Override
    public final void messageEvent(EventMessage message) {

        // Code 600 moves the pager to page 0 before the message is forwarded; any other code
        // leaves the page as it is. controlListener.homeFragment is this fragment, so this is its
        // own pager.
        if (message.code == 600) {
            //true，设置当前页面为0,0为默认首页
            controlListener.homeFragment.mViewPager.setCurrentItem(0);
        }
        //延时100ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //将消息分发给所有控制器
                controllers.values().forEach(new ActionConsumer(message, 0));
            }
        }, 100);
    }

    /**
     * 创建fragment对应视图
     */
    @Override
    public final View onCreateView() {

        //从xml中读取出对应布局
        FrameLayout root = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);

        //绑定视图
        ButterKnife.bind(this, root);

        tabItems = new HomeTabList();
        QMUITabBuilder tabBuilder = mTabSegment.tabBuilder();

        Typeface tf = Typeface.DEFAULT;
        tabBuilder.setTypeface(tf, null);

        int h = QMUIDisplayHelper.dp2px(getContext(), 12);
        int v = QMUIDisplayHelper.dp2px(getContext(), 12);
        tabBuilder.setTextSize(h, v);
        // Each entry is a Map read by key: "mormal" and "select" give drawable resource ids and
        // "titleTab" gives the text. One tab is added per entry, in list order, and a missing id
        // key fails when it is unboxed.
        for (Map entry : (Iterable<Map>) (Iterable) tabItems) {
            tabBuilder.setNormalDrawable(ContextCompat.getDrawable(getContext(), (Integer) entry.get("mormal")));
            tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(getContext(), (Integer) entry.get("select")));
            tabBuilder.setText(entry.get("titleTab") + "");
            tabBuilder.skinChangeWithTintColor(false);
            tabBuilder.skinChangeNormalWithTintColor(false);
            tabBuilder.skinChangeSelectedWithTintColor(false);
            tabBuilder.setGravity(Gravity.CENTER);
            tabBuilder.setIconTextGap(QMUIDisplayHelper.dp2px(getContext(), 10));
            QMUITab tab = tabBuilder
                    .build(getContext());
            mTabSegment.addTab(tab);
        }

        //将控制器添加到集合controllers中并传递控制导航栏的指针
        controllers = new HashMap<>();
        // 社区页面
        HomeController controller = new HomeCommunityController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.COMMUNITY, controller);
        // 媒体页面
        controller = new HomeMediaController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.MEDIA, controller);
        // 1 远程页面
        controller = new HomeRemoteController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.REMOTE, controller);
        // 活动页面
        controller = new HomeEventController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.EVENT, controller);
        // 商城页面
        controller = new HomeMallController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.MALL, controller);
        // 2 我的页面
        controller = new HomeMyController(getActivity());
        controller.setHomeControlListener(controlListener);
        controllers.put(ControllerType.MY, controller);

        // setFragment is called only after construction, so a controller's constructor still sees
        // a null fragment.
        for (HomeController c : controllers.values()) {
            c.setFragment(this);
        }

        //设置view_pager
        mViewPager.setSwipeable(false);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        // Passing false keeps the tabs built above rather than building them from the adapter's
        // titles.
        mTabSegment.setupWithViewPager(mViewPager, false);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackByKind(this, 15));


        return root;
    }

    /**
     * 当fragment与activity建立关联时的回调函数
     *
     * @param context
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * 上一个fragment结束（返回）时进行的行为处理
     *
     * @return
     */
    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }


    /**
     * 碎片重建后运行的逻辑
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * 供首页Fragment与HomeController交互的接口
     * 主要是子界面打开新的子fragment的操作
     */
    public static final class HomeFragmentControlListener implements HomeController.HomeControlListener {

        final HomeFragment homeFragment;

        public HomeFragmentControlListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
    }

    public final class HomeTabPagerAdapter extends PagerAdapter {
        private int lastCount = 0;

        /**
         * 创建一个页面
         *
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //根据指定的位置创建对应的HomeController
            ControllerType[] types = new ControllerType[]{ControllerType.COMMUNITY, ControllerType.MEDIA, ControllerType.REMOTE, ControllerType.EVENT, ControllerType.MALL, ControllerType.MY};
            // Positions 0 to 5 index the array directly; for example, position 3 gives EVENT. A
            // position of 6 or more, or a negative one, throws ArrayIndexOutOfBoundsException,
            // which is caught below, and falls back to types[DEFAULT_INDEX], which is COMMUNITY.
            ControllerType type;
            try {
                // A position past the types array falls back to DEFAULT_INDEX. For example,
                // position 3 gives COMMUNITY.
                type = types[position];
            } catch (Exception e) {
                //位置越界时使用默认类型
                type = types[DEFAULT_INDEX];
            }
            HomeController controller = controllers.get(type);
            // The title lookup uses the raw position, not the fallback, and reads the "title" key,
            // so tabItems needs an entry at every position the pager asks for.
            if (tabItems != null) {
                //设置界面的标题为当前tab标签页的文字
                controller.setTitle(((Map) tabItems.get(position))
                        .get("title") + "");
            }

            //添加到界面中
            container.addView(controller, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //返回布局
            return controller;
        }

        /**
         * 销毁一个页面
         *
         * @param container
         * @param position
         * @param object
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 返回页面数量
         *
         * @return
         */
        @Override
        public int getCount() {
            return controllers.size();
        }

        /**
         * 判断视图View对象是否与指定的页面视图Object对象相同
         *
         * @param view
         * @param data
         * @return
         */
        @Override
        public boolean isViewFromObject(View view, Object data) {
            return view == data;
        }

        /**
         * 将位置更改为-2，用于更新页面
         *
         * @param object
         * @return
         */
        @Override
        public int getItemPosition(Object object) {
            // notifyDataSetChanged records lastCount before the pager asks for positions. After
            // the first notify with six controllers, lastCount is 6 and super returns
            // POSITION_UNCHANGED. Only while lastCount is 0 are pages reported as POSITION_NONE
            // and rebuilt.
            if (lastCount == 0) {
                //如果没有子视图则更改当前位置为-2
                return POSITION_NONE;
            }
            //否则使用默认返回的位置
            return super.getItemPosition(object);
        }

        /**
         * 更新页面布局
         */
        @Override
        public void notifyDataSetChanged() {
            //记录当前的子视图数量
            lastCount = getCount();
            super.notifyDataSetChanged();
        }
    }
    /**
     * The array index used when a position is out of range; 0 selects COMMUNITY.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }


}
