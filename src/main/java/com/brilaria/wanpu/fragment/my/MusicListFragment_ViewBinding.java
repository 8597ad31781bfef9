/*
 * Sets MusicListFragment's section layout from the inflated root and clears it on unbind. The
 * lookup fails if the id is missing or the view is not a QMUIStickySectionLayout. Only the first
 * unbind succeeds; later calls throw IllegalStateException.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class MusicListFragment_ViewBinding implements Unbinder {
    private MusicListFragment target;

    @UiThread
    public MusicListFragment_ViewBinding(MusicListFragment target, View source) {
        this.target = target;

        target.mSectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    }

    @Override
    public void unbind() {
        MusicListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSectionLayout = null;
    }
}
