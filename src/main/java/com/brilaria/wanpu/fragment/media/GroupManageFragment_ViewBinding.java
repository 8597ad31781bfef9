/*
 * Fills GroupManageFragment's mTopBar and mSectionLayout from the inflated source view when
 * ButterKnife.bind runs. A missing id or a wrong widget type fails at bind time, with the field
 * name in the message.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class GroupManageFragment_ViewBinding implements Unbinder {
    @UiThread
    public GroupManageFragment_ViewBinding(GroupManageFragment target, View source) {
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mSectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    }

    @Override
    public void unbind() {

    }
}
