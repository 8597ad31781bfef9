/*
 * Handles a tap in the group choice dialog. It toggles the chosen index on the shared menu
 * listener, writes the resulting group id into the shown item, and sends both ids to the update
 * endpoint, whose callback closes the dialog on success.
 */
package com.brilaria.wanpu.fragment.media;

import android.content.DialogInterface;

import request.ApiRequest;

import com.wanpu.blueX.R;

import java.util.HashMap;
import java.util.Map;

import app.core.GsonHolder;
import app.core.TipDialogHelper;

import util.StringUtils;

final class GroupSelectListener implements DialogInterface.OnClickListener {
    final MediaMenuItemClickListener listener;

    public GroupSelectListener(MediaMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 再次选中当前分组时取消分组
        if (listener.selectedGroup == which) {
            listener.selectedGroup = -1;
        } else {
            listener.selectedGroup = which;
        }


        String groupId = "";
        // An empty groupId clears the group. For example, with selectedGroup 2, a tap on 2 gives
        // -1 and "", while a tap on 0 gives the id of groups entry 0.
        if (listener.selectedGroup != -1)
            groupId = StringUtils.toText(listener.fragment.groups.get(which).get("id"));

        // Set before the request is sent, so the next dialog opening preselects this choice.
        listener.fragment.sectionItem.put("groupId", groupId);

        TipDialogHelper.showTip(listener.fragment.getContext(), StringUtils.getStringR(R.string.提交中, "..."));

        Map map = new HashMap();

        map.put("groupId", groupId);

        String id = StringUtils.toText(listener.fragment.sectionItem.get("id"));
        map.put("id", id);

        ApiRequest request = new ApiRequest("/prod-api/updateMaterial");
        request.jsonBody = GsonHolder.toJson(map);
        request.withAuth = true;
        request.execute(new GroupUpdateCallback(this, dialog));
    }

}
