/*
 * Handles the reply to the delete request sent from the detail menu. On success it closes the
 * progress tip, leaves the detail screen, posts an EventBus message and shows a toast. On failure
 * it closes the tip and shows the error text.
 */
package com.brilaria.wanpu.fragment.media;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import app.core.TipDialogHelper;

import app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import util.StringUtils;

import callback.ApiCallback;

class DeleteCallback extends ApiCallback<Object> {

    private final MediaMenuItemClickListener listener;

    public DeleteCallback(MediaMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves the screen first, then posts EventMessage with code -20 and shows a success toast.
     */
    @Override
    public void onSuccess(Object o) {
        TipDialogHelper.dismissTip();
        listener.fragment.popBackStack();
        EventBus.getDefault().post(new EventMessage<>(-20));
        RxToast.successNotIcon(StringUtils.getString(R.string.删除成功));
    }

    /**
     * A null exception still closes the tip but shows no toast.
     */
    @Override
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (e != null) {
            RxToast.warningNotIcon(e.getMessage());
        }
    }
}
