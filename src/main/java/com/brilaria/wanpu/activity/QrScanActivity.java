/*
 * Scan screen that sends a non-empty scan result back to the screen that opened it and then
 * closes. An empty result only shows a toast and leaves the screen open.
 */
package com.brilaria.wanpu.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tamsiree.rxfeature.activity.ActivityScanerCode;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * 扫码界面，扫描后将结果返回给调用方
 */
public class QrScanActivity extends ActivityScanerCode {

    @Override
    public final void onScanReturn(@NonNull String result) {
        // 结果为空时提示重新扫描
        if (StringUtils.isEmpty(result)){
            RxToast.normal(StringUtils.getString(R.string.请扫描正确的分享码));
            return;
        }

        // 返回扫码结果
        Intent data = getIntent();
        data.putExtra("value", result);
        // Callers must read the extra "value" and check for result code 200, not
        // Activity.RESULT_OK.
        setResult(200, data);
        finish();
    }
}
