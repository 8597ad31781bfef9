/*
 * Adapts an ApiCallback to a Kotlin function. Both outcomes first dismiss the tip dialog. An error
 * with a non-null exception then shows its message as a warning toast, and a success passes the
 * raw result to the stored function when one was given.
 */
package com.brilaria.wanpu.fragment.media;

import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ApiCallback;
import app.core.TipDialogHelper;

public final class CaptureCallback extends ApiCallback<Object> {
    final private Function1<? super Object, Unit> callback;

    public CaptureCallback(Function1<? super Object, Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (e != null) {
            RxToast.warningNotIcon(e.getMessage());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        TipDialogHelper.dismissTip();
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
