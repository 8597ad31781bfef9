/*
 * Completes a comment deletion started by CommunityDetailSectionCallback. On success it rebuilds
 * the comment list without the deleted item and shows a toast; on error it shows the exception
 * message. It leaves the old section untouched and instead loads the surviving items into a fresh
 * section from CommunityDetailFragment.createSection, then gives that section to the adapter.
 */
package com.brilaria.wanpu.fragment.community;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import util.StringUtils;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DeleteCommentCallback extends ApiCallback<Object> {
  public DeleteCommentCallback(CommunityDetailSectionCallback sectionCallback, QMUISection section, int position) {
      this.sectionCallback = sectionCallback;
        this.section = section;
        this.position = position;
  }

     @Override
     public final void onSuccess(Object data) {
       QMUISection section = this.section;
       int position= this.position;
         Objects.requireNonNull(section);
        // The position was captured at click time; every item but the one there is kept, so a
        // position outside the list removes nothing.
        List remaining = new ArrayList();
        for (int i = 0; i < section.getItemCount(); i++) {
          if (i != position) {
            remaining.add(section.getItemAt(i));
          }
        }

        List initItems = new ArrayList();
        // Exactly one fresh section is built.
        for(int i = 0; i < 1; ++i) {
          initItems.add(CommunityDetailFragment.createSection( sectionCallback.fragment));
        }
      QMUISection first = (QMUISection) initItems.get(0);
      // The kept items go into the new section. Its exist-after flag is passed back unchanged, so
      // the load-more state set by createSection carries over.
      first.finishLoadMore(remaining, false, first.isExistAfterDataToLoad());
        sectionCallback.fragment.adapter.setData(initItems);
        RxToast.successNotIcon(StringUtils.getString(R.string.已删除));
    }

     @Override
     public final void onError(ApiException e) {
        // A null exception produces no toast.
        if (e != null) {
          RxToast.warningNotIcon(e.getMessage());
        }

    }

    public final CommunityDetailSectionCallback sectionCallback;
    public final int position;
    public final QMUISection section;
}
