package com.brilaria.wanpu.fragment.community;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import util.StringUtils;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * On a successful delete, drops the comment from its section and rebuilds the adapter data from
 * the remaining items.
 */
public final class DeleteCommentCallback extends ApiCallback<Object> {
  public DeleteCommentCallback(CommunityDetailSectionCallback sectionCallback, com.qmuiteam.qmui.widget.section.a section, int position) {
      this.sectionCallback = sectionCallback;
        this.section = section;
        this.position = position;
  }

     @Override
     public final void onSuccess(Object data) {
       com.qmuiteam.qmui.widget.section.a section = this.section;
       int position= this.position;
         // Fails at once with a NullPointerException if no section was given.
         Objects.requireNonNull(section);
        // The position was captured at click time; the range check keeps a position outside the
        // list from throwing.
        if (position >= 0 && position < section.b.size()) {
          section.b.remove(position);
        }

        // A fresh section from createSection receives the remaining items, and the adapter gets a
        // new list.
        List initItems = new ArrayList();
        for(int i = 0; i < 1; ++i) {
          initItems.add(CommunityDetailFragment.createSection( sectionCallback.fragment));
        }
      ((com.qmuiteam.qmui.widget.section.a) initItems.get(0)).b.addAll(section.b);
        sectionCallback.fragment.adapter.l(initItems);
        RxToast.successNotIcon(StringUtils.getString(R.string.已删除));
    }

     @Override
     public final void onError(ApiException e) {
        // A null error shows nothing; otherwise its message is shown as a warning toast.
        if (e != null) {
          RxToast.warningNotIcon(e.getMessage());
        }

    }

    public final CommunityDetailSectionCallback sectionCallback;
    public final int position;
    public final com.qmuiteam.qmui.widget.section.a section;
}
