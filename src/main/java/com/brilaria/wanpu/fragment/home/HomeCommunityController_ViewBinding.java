/*
 * Looks up the community page's views in the inflated source and stores them into the
 * HomeCommunityController's fields. It also wires the search box and two clickable views to the
 * controller's methods. The superclass constructor runs first and binds the top bar, so the target
 * ends up with the bindings of both classes. A required id missing from the layout makes
 * findRequiredView throw, so the layout must contain every id used here.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.tamsiree.rxui.view.RxTextViewVerticalMore;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeCommunityController_ViewBinding extends HomeController_ViewBinding {
    /**
     * Each of these holds the view that one of the listeners below is attached to.
     */
    public View searchView;
    public View publishView;
    public View communityListView;
    
    @UiThread
    public HomeCommunityController_ViewBinding(HomeCommunityController target, View source) {
        super(target, source);
        View view;
        target.mSectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        target.mPagerWrap = Utils.castView(Utils.findRequiredView(source, R.id.pagerWrap, "field 'mPagerWrap'"), R.id.pagerWrap, "field 'mPagerWrap'", ViewGroup.class);
        target.upview1 = Utils.castView(Utils.findRequiredView(source, R.id.upview1, "field 'upview1'"), R.id.upview1, "field 'upview1'", RxTextViewVerticalMore.class);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchList'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                target.searchList(textView, actionId, event);
                return true;
            }
        });
        
        view = Utils.findRequiredView(source, R.id.event_create, "method 'gotoPublish'");
        publishView = view;
        // The debouncing listener drops clicks that follow too quickly on the previous one, so a
        // fast double tap calls gotoPublish only once; the same holds for the community list
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.gotoPublish(clicked);
                
            }
        });
        
        view = Utils.findRequiredView(source, R.id.community_list, "method 'gotocommunityList'");
        communityListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.gotocommunityList(clicked);
                
            }
        });
        
        
    }
    
}
