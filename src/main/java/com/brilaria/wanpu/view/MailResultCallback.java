/*
 * Handles the reply to the email share request; the waiting tip is dismissed on error and on
 * success alike.
 */
package com.brilaria.wanpu.view;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import app.core.TipDialogHelper;
import util.StringUtils;
import callback.ApiCallback;

public final class MailResultCallback extends ApiCallback<Object> {
    
    @Override
    public final void onError(ApiException e) {
        TipDialogHelper.dismissTip();
    }
    
    @Override
    public final void onSuccess(Object resultData) {
        TipDialogHelper.dismissTip();
        
        // Only a Double equal to 1.0 matches, because 1.0 boxes to Double; an Integer 1 shows the
        // failure toast.
        if (resultData.equals(1.0)) {
            RxToast.successNotIcon(StringUtils.getString(R.string.提交成功));
        } else {
            RxToast.warningNotIcon(StringUtils.getString(R.string.提交失败));
        }
        
    }
}
