package com.brilaria.wanpu.base;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.QDMainActivity;
import com.qmuiteam.qmui.arch.QMUIActivity;

import q2.e_2;

@SuppressLint("Registered")
public class BaseActivity extends QMUIActivity {

    @Override
    public final int k() {
        return e_2.a(QDApplication.getContext(),100);
    }

    @Override
    public final Intent m() {
        // Intent aimed at QDMainActivity.
        return new Intent(this, QDMainActivity.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
