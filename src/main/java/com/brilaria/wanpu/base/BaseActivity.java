/*
 * Base QMUIActivity that sets the swipe-back start offset to 100 dp in pixels. When the last
 * activity finishes, it returns an intent that opens QDMainActivity.
 */
package com.brilaria.wanpu.base;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.QDMainActivity;
import com.qmuiteam.qmui.arch.QMUIActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

@SuppressLint("Registered")
public class BaseActivity extends QMUIActivity {

    @Override
    public final int backViewInitOffset() {
        // dp2px scales by the display density, so at a density of 2.0 this returns 200 px.
        return QMUIDisplayHelper.dp2px(QDApplication.getContext(),100);
    }

    @Override
    public final Intent onLastActivityFinish() {
        return new Intent(this, QDMainActivity.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
