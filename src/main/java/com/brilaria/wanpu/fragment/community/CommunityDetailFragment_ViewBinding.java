/*
 * Binds CommunityDetailFragment's views with ButterKnife: the constructor looks up each required
 * view in the inflated root, casts it to the field's type and assigns it, so ButterKnife.bind
 * leaves mCoordinatorLayout, mTopBar and etEdit set. findRequiredView throws when an id is missing
 * from the layout. It also installs listeners: the et_edit editor action goes to
 * EditorActionHandler, and clicks on comms_gzs and comms_dzs go to their handler classes, both of
 * which call onclickComms. The views that carry listeners are kept in fields.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class CommunityDetailFragment_ViewBinding implements Unbinder {
    public View etEditView;
    public View commsGzsView;
    public View commsDzsView;

    @UiThread
    public CommunityDetailFragment_ViewBinding(CommunityDetailFragment fragment, View view) {
        fragment.mCoordinatorLayout = Utils.castView(Utils.findRequiredView(view, R.id.coordinator, "field 'mCoordinatorLayout'"), R.id.coordinator, "field 'mCoordinatorLayout'", QMUIContinuousNestedScrollLayout.class);
        fragment.mTopBar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        // One lookup of et_edit serves as both the field value and the view that receives the
        // editor listener.
        View view1 = Utils.findRequiredView(view, R.id.et_edit, "field 'etEdit' and method 'onActionComms'");
        fragment.etEdit = Utils.castView(view1, R.id.et_edit, "field 'etEdit'", EditText.class);
        this.etEditView = view1;
        ((TextView) view1).setOnEditorActionListener(new EditorActionHandler(fragment));
        view1 = Utils.findRequiredView(view, R.id.comms_gzs, "method 'onclickComms'");
        this.commsGzsView = view1;
        view1.setOnClickListener(new CommsGzsClickHandler(fragment));
        view1 = Utils.findRequiredView(view, R.id.comms_dzs, "method 'onclickComms'");
        this.commsDzsView = view1;
        view1.setOnClickListener(new CommsDzsClickHandler(fragment));
    }

    @Override
    public void unbind() {
        // Bound views and listeners are left in place.
    }
}
