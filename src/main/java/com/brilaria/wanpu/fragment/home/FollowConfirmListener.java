/*
 * Handles a pick in a group-choice dialog for one SectionItem. It toggles the controller's
 * selectedIndex, writes the resulting group id into the item and sends it to
 * /prod-api/updateMaterial. A tip dialog shows while the request runs. On success the tip and the
 * dialog close and a followed or unfollowed toast appears. On failure the tip closes, the error
 * message is toasted and the dialog stays open.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.DialogInterface;

import com.brilaria.wanpu.model.SectionItem;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import app.core.GsonHolder;
import app.core.TipDialogHelper;
import app.event.SectionAdapterCallback;
import callback.ApiCallback;
import request.ApiRequest;
import util.StringUtils;

public final class FollowConfirmListener implements DialogInterface.OnClickListener {
  public final SectionAdapterCallback controller;
  public final SectionItem item;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    SectionAdapterCallback sectionAdapterCallback = controller;
    // choosing the selected group again clears the selection
    if (sectionAdapterCallback.selectedIndex == i) {
      sectionAdapterCallback.selectedIndex = -1;
    } else {
      sectionAdapterCallback.selectedIndex = i;
    }

    // With no selection the id sent is empty. Otherwise it is the id of entry i in the fragment's
    // groups list, so picking 2 while 0 is selected sends the id of groups entry 2.
    String groupId = sectionAdapterCallback.selectedIndex == -1 ? "" : StringUtils.asString(sectionAdapterCallback.fragment.groups.get(i).get("id"));
    // The item changes locally before the request, so it keeps the new groupId even if the call
    // fails.
    item.put("groupId", groupId);
    TipDialogHelper.showTip(controller.fragment.getContext(), StringUtils.getStringR(R.string.提交中, "..."));
    HashMap map = new HashMap<>();
    map.put("groupId", groupId);
    map.put("id", StringUtils.asString(item.get("id")));
    ApiRequest apiRequest = new ApiRequest("/prod-api/updateMaterial");
    apiRequest.jsonBody = GsonHolder.toJson(map);
    apiRequest.withAuth = true;
    apiRequest.execute(new ApiCallback<Object>() {
      @Override
      public final void onError(ApiException apiException) {
        TipDialogHelper.dismissTip();
        if (apiException != null) {
          RxToast.warningNotIcon(apiException.getMessage());
        }
      }

      @Override
      public final void onSuccess(Object obj) {
        TipDialogHelper.dismissTip();
        dialogInterface.dismiss();
        // The message follows the selectedIndex set above, so clearing the selection toasts the
        // unfollowed text.
        RxToast.successNotIcon(StringUtils.getString(controller.selectedIndex == -1 ? R.string.已取消关注 : R.string.已关注));
      }
    });
  }

  public FollowConfirmListener(SectionAdapterCallback sectionAdapterCallback, SectionItem item) {
    this.controller = sectionAdapterCallback;
    this.item = item;
  }
}
