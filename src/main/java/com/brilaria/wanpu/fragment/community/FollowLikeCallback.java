/*
 * Handles the result of the like and follow requests from onclickComms, keyed by the tapped view;
 * on error it shows the server's message, and a null exception shows nothing.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import callback.ApiCallback;
import util.StringUtils;

public final class FollowLikeCallback extends ApiCallback<Object> {
    public final View view;

    public FollowLikeCallback(View view) {
        this.view = view;
    }

    @Override
    public void onError(ApiException e) {
        if (e != null) RxToast.warningNotIcon(e.getMessage());
    }

    @Override
    public void onSuccess(Object res) {
        // Uses the same view-id test as onclickComms: comms_gzs shows the followed message and any
        // other view the liked one.
        RxToast.successNotIcon(StringUtils.getStringR(R.id.comms_gzs == view.getId() ? R.string.已关注 : R.string.已点赞, "！"));
    }
}
