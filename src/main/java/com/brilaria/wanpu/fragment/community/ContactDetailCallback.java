/*
 * Applies the reply of an item action request to the tapped community item. A map reply is merged
 * into the item and its row is redrawn, and an error is shown as a warning toast.
 */
package com.brilaria.wanpu.fragment.community;

import callback.ApiCallback;
import com.brilaria.wanpu.model.SectionItem;
import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

public final class ContactDetailCallback extends ApiCallback<Object> {
   public final CommunitySectionCallback sectionCallback;
   public final SectionItem item;
   public final int position;

   public ContactDetailCallback(CommunitySectionCallback sectionCallback, SectionItem item, int position) {
      this.sectionCallback = sectionCallback;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onError(ApiException e) {
      if (e != null) {
         RxToast.warningNotIcon(e.getMessage());
      }

   }

   @Override
   public final void onSuccess(Object result) {
      // Replies that are not maps are ignored, leaving the item and row unchanged. Keys in a map
      // reply overwrite the item's existing values.
      if (result instanceof Map) {
         this.item.putAll((Map)result);
         this.sectionCallback.fragment.adapter.notifyItemChanged(this.position);
      }

   }
}
