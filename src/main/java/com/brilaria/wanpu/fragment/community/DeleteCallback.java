/*
 * Handles the result of deletePost: on success it leaves the page with popBackStack and shows a
 * deleted toast; on failure it shows the server's message, and a null exception shows nothing.
 */
package com.brilaria.wanpu.fragment.community;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import callback.ApiCallback;
import util.StringUtils;

public final class DeleteCallback extends ApiCallback<Object> {
    public final CommunityDetailFragment detailFragment;

    public DeleteCallback(CommunityDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSuccess(Object res) {
        detailFragment.popBackStack();
        RxToast.successNotIcon(StringUtils.getString(R.string.已删除));
    }

    @Override
    public void onError(ApiException e) {
        if (e != null) RxToast.warningNotIcon(e.getMessage());
    }
}
