/*
 * Base for each home page: a vertical LinearLayout with a top bar, a link to its HomeFragment and
 * a listener through which it opens other fragments. Subclasses inflate their own layout and bind
 * mTopBar, which must happen before setTitle is called. The owning fragment sets the fragment and
 * the listener after construction.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brilaria.wanpu.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import app.event.EventMessage;

/**
 * 基本控制类
 */
public abstract class HomeController extends LinearLayout {

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    public HomeFragment fragment;//当前fragment
    public HomeControlListener controlListener;

    public HomeController(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);//设置为纵向排列
    }

    public void setTitle(String title) {//设置显示的标题
        mTopBar.setTitle(title);
    }

    public void setFragment(HomeFragment fragment) {//设置fragment
        this.fragment = fragment;
    }

    public void setHomeControlListener(HomeControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * 打开其他fragment的接口
     *
     * @param fragment
     */
    public final void openFragment(BaseFragment fragment) {
        // With no listener set, the call does nothing. A listener of any type other than
        // HomeFragmentControlListener fails the cast with a ClassCastException.
        if (controlListener != null) {
            ((HomeFragment.HomeFragmentControlListener) controlListener).homeFragment.startFragment(fragment);
        }
    }

    /**
     * 消息处理函数
     *
     * @param message
     */
    public void onMessage(EventMessage message) {
    }

    public interface HomeControlListener {
    }
}
