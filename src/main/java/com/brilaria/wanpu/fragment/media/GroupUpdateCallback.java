/*
 * Handles the reply to a group update. Success closes the progress tip and the choice dialog, then
 * toasts according to the new selection. Failure closes only the tip and shows the error, leaving
 * the dialog open.
 */
package com.brilaria.wanpu.fragment.media;

import android.content.DialogInterface;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import app.core.TipDialogHelper;

import util.StringUtils;

import callback.ApiCallback;

class GroupUpdateCallback extends ApiCallback<Object> {

    private final GroupSelectListener selectListener;
    private final DialogInterface dialog;

    public GroupUpdateCallback(GroupSelectListener selectListener, DialogInterface dialog) {
        this.selectListener = selectListener;
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (e != null) {
            RxToast.warningNotIcon(e.getMessage());
        }
    }

    /**
     * Reads selectedGroup at reply time. A value of -1 means the tap cleared the group and selects
     * the first toast string; any other index selects the second.
     */
    @Override
    public void onSuccess(Object o) {
        TipDialogHelper.dismissTip();
        //并且关闭对话框
        dialog.dismiss();

        //提示
        RxToast.successNotIcon(StringUtils.getString(selectListener.listener.selectedGroup == -1 ? R.string.已取消关注 : R.string.已关注));
    }


}
