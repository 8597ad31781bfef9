/*
 * Handles the confirm tap of a group-name dialog. An empty name is rejected with a toast.
 * Otherwise the listener builds a JSON body holding the name and, when known, the numeric id, and
 * sends it with authentication to add or update a group. The dialog closes once the request is
 * started. A reply equal to 1.0 counts as success and resets the fragment's adapter to one empty
 * section; any other reply shows a failure toast, and an error only dismisses the tip.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;
import android.widget.EditText;

import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ApiCallback;
import app.core.GsonHolder;
import app.core.TipDialogHelper;
import request.ApiRequest;
import util.StringUtils;

public final class SaveGroupClickListener implements View.OnClickListener {
    public final String groupAction;
    public final String groupId;
    public final EditText nameEdit;
    public final RxDialog dialog;
    public final GroupManageFragment groupFragment;

    public SaveGroupClickListener(GroupManageFragment groupFragment, EditText editText, String groupId, String groupAction, RxDialog rxDialog) {
        this.groupFragment = groupFragment;
        this.nameEdit = editText;
        this.groupId = groupId;
        this.groupAction = groupAction;
        this.dialog = rxDialog;
    }

    @Override
    public final void onClick(View view) {
        // This check runs before any tip or request, and the early return leaves the dialog open
        // so the name can be corrected.
        if (StringUtils.isEmpty(this.nameEdit.getText())) {
            RxToast.normal(StringUtils.getString(R.string.请输入正确的分组名称));
            return;
        }
        HashMap map = new HashMap<>();
        if (groupId != null) {
            // The id goes through double and is cast to long, so "5.0" is sent as 5; when groupId
            // is null the body has no "id" key.
            map.put("id", (long) Double.parseDouble(groupId));
        }
        map.put("name", this.nameEdit.getText().toString());
        TipDialogHelper.showTip(groupFragment.getContext(), StringUtils.getString(R.string.提交中));
        // An empty groupAction creates a new group, otherwise the group is updated
        ApiRequest request = new ApiRequest("/prod-api" + (StringUtils.isEmpty(groupAction) ? "/addGroup" : "/updateGroup"));
        request.jsonBody = GsonHolder.toJson(map);
        request.withAuth = true;
        request.execute(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                TipDialogHelper.dismissTip();
            }

            @Override
            public void onSuccess(Object obj) {
                TipDialogHelper.dismissTip();
                // The reply is compared with a boxed Double, so success needs a Double 1.0; an
                // Integer 1 is not equal to it and would take the failure branch.
                if (obj.equals(1.0d)) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < 1; i++) {
                        arrayList.add(GroupManageFragment.createEmptySection(groupFragment));
                    }
                    groupFragment.adapter.setData(arrayList);
                    RxToast.successNotIcon(StringUtils.getString(R.string.提交成功));
                } else {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.提交失败));
                }
            }
        });
        dialog.hide();
        dialog.dismiss();
    }
}
