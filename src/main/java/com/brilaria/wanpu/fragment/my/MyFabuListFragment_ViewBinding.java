/*
 * Sets MyFabuListFragment's section layout and top bar from the inflated root and clears both on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type. unbind drops the
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class MyFabuListFragment_ViewBinding implements Unbinder {
    private MyFabuListFragment target;

    @UiThread
    public MyFabuListFragment_ViewBinding(MyFabuListFragment target, View source) {
        this.target = target;

        target.mSectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the target field be cleared first, so a repeated unbind finds null
        // and throws.
        MyFabuListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSectionLayout = null;
        target.mTopBar = null;
    }
}
