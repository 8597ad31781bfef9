/*
 * Common base for the app's fragments on QMUIFragment. It provides helpers to open a URL in
 * WebViewFragment hosted by QDMainActivity and to show or hide the view with id emptyView. It also
 * sets a swipe-back offset and falls back to HomeFragment when it is the last fragment. Subclasses
 * hook in by overriding statusBarLightMode, which defaults to dark, and messageEvent, which
 * defaults to doing nothing.
 */
package com.brilaria.wanpu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.EventMessage;

import com.brilaria.wanpu.QDMainActivity;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.wanpu.blueX.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment. It reapplies the status bar mode on start, resume and pause, and receives
 * EventMessage events between onCreate and onDestroy.
 */
public abstract class BaseFragment extends QMUIFragment {

    private static final String TAG = "BaseFragment";
    public  QMUIEmptyView mEmptyView;


    /**
     * The URL and title go into the bundle as "EXTRA_URL" and "EXTRA_TITLE". The title may be
     * null.
     */
    public void goToWebExplorer( @NonNull  String url, @Nullable String title) {
        Context context= getContext();
        Bundle bundle=new Bundle();
        bundle.putString("EXTRA_URL",url);
        bundle.putString("EXTRA_TITLE",title);

        startActivity(QMUIFragmentActivity.intentOf(context, QDMainActivity.class, WebViewFragment.class,bundle));
    }

    /**
     * Stores the found view in mEmptyView. hideEmpty uses that field, so showEmpty or
     * getmEmptyView must run first, or hideEmpty throws NullPointerException.
     */
    public void showEmpty(View view){
        mEmptyView = view.findViewById(R.id.emptyView);
        // Shows only the loading spinner, with the title, detail text and button all cleared.
        mEmptyView.setLoadingShowing(true);
        mEmptyView.setTitleText(null);
        mEmptyView.setDetailText(null);
        mEmptyView.setButton(null, null);
        mEmptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Picks light or dark status bar icons from statusBarLightMode() for the hosting activity.
     */
    private void statusBar(){
        Boolean lightMode=statusBarLightMode();
        QMUIFragmentActivity activity =getBaseFragmentActivity();
        if(lightMode){
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
    }

    @Override
    public int backViewInitOffset(Context context, int dragDirection, int moveWholeFragment) {
        // Zero initial offset when moveWholeFragment is 4 or 8. Otherwise the same
        // QMUIDisplayHelper.dp2px(context,100) value as BaseActivity.backViewInitOffset().
        if (moveWholeFragment == 4 || moveWholeFragment == 8) {
            return 0;
        }
        return QMUIDisplayHelper.dp2px(context,100);
    }


    @Nullable
    public QMUIEmptyView getmEmptyView() {
        // Looks in this fragment's own view. Returns null when detached.
        if(isAttachedToActivity()){
            mEmptyView = getView().findViewById(R.id.emptyView);
            return mEmptyView;
        }
        return null;
    }

    public void hideEmpty(){
        mEmptyView.hide();
    }

    @Override
    public void onStart() {
        super.onStart();

        statusBar();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * <p>描述：订阅支持在主线程刷新数据
     * @param message 传递的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // EventBus delivers this on the main thread, so messageEvent overrides may touch views
        // directly.
        messageEvent(message);
    }

    /**
     * <p>描述：订阅者接收数据
     * @param message 传递的数据
     */
    public void messageEvent(EventMessage message){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus.register needs at least one @Subscribe method on the class; onMessageEvent
        // provides it for every subclass.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * When this is the last fragment in the stack, a new HomeFragment is returned as the place to
     * go.
     */
    @Override
    public Object onLastFragmentFinish() {
        return new HomeFragment();
    }


    @Override
    public void onPause() {
        super.onPause();

        statusBar();
    }


    @Override
    public void onResume() {
        super.onResume();

        statusBar();
    }

    /**
     * The default false gives dark status bar icons. Subclasses return true for light mode.
     */
    public  Boolean statusBarLightMode(){
        return false;
    }
}
