/*
 * Handles the confirm tap of a delete-group dialog. It shows a submitting tip, posts the group id
 * with authentication to the deleteGroup endpoint, and closes the dialog without waiting for the
 * reply. On success the fragment's adapter is reset to one empty section and a success toast
 * appears; on error only the tip is dismissed.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import callback.ApiCallback;
import app.core.TipDialogHelper;
import http.HttpRequest;
import util.StringUtils;

public final class DeleteGroupClickListener implements View.OnClickListener {
    public final RxDialog dialog;
    public final String groupId;
    public final GroupManageFragment groupFragment;

    public DeleteGroupClickListener(GroupManageFragment groupFragment, String groupId, RxDialog rxDialog) {
        this.groupFragment = groupFragment;
        this.groupId = groupId;
        this.dialog = rxDialog;
    }

    @Override
    public final void onClick(View view) {
        TipDialogHelper.showTip(groupFragment.getContext(), StringUtils.getStringR(R.string.提交中, "..."));
        HttpRequest httpRequest = new HttpRequest("/prod-api/deleteGroup");
        // Parsing through double accepts text such as "12.0" and sends "12", and a fraction is cut
        // off, so "12.7" also sends "12". Text that is not a number throws NumberFormatException
        // here, after the tip is already showing.
        httpRequest.params.put("groupId", String.valueOf((long) Double.parseDouble(groupId)));
        httpRequest.withAuth = true;
        httpRequest.execute(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                TipDialogHelper.dismissTip();
            }

            @Override
            public void onSuccess(Object obj) {
                TipDialogHelper.dismissTip();
                // On success a one-element list from createEmptySection is passed to adapter.setData.
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < 1; i++) {
                    arrayList.add(GroupManageFragment.createEmptySection(groupFragment));
                }
                groupFragment.adapter.setData(arrayList);
                RxToast.successNotIcon(StringUtils.getStringR(R.string.删除成功, "！"));
            }
        });
        // The dialog is hidden and dismissed as soon as execute returns, so the reply is handled
        // with the dialog already gone.
        dialog.hide();
        dialog.dismiss();
    }
}
