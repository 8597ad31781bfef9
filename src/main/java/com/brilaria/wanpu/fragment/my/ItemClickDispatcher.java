/*
 * Forwards an AdapterView item click to one of five static handlers, chosen by the type fixed at
 * construction. The target is cast to the class that handler expects, so each type must be paired
 * with a target of the matching class when the dispatcher is created.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.AdapterView;

import com.tamsiree.rxui.view.popupwindows.RxPopupSingleView;

// Routes list item clicks to the handler chosen by type.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
  public final Object target;

  public ItemClickDispatcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Types 0 to 3 have their own cases, and any other value, negative ones included, goes to
    // RxPopupSingleView. A target of the wrong class throws ClassCastException only when a click
    // happens.
    switch (type) {
      case 0:
        DiskBuyFragment.onAdapterItemClick((DiskBuyFragment$showSimpleBottomSheetList$adapter$1) target,
           parent, view, position, id);
        return;
      case 1:
        MyMsgListFragment.onListItemClick((MyMsgListFragment) target,
           parent, view, position, id);
        return;
      case 2:
        MyPayFragment.onDefItemSelected((MyPayFragment) target,
           parent, view, position, id);
        return;
      case 3:
        VipBuyFragment.onAdapterItemClick((VipBuyFragment$showSimpleBottomSheetList$adapter$1) target,
           parent, view, position, id);
        return;
      default:
        RxPopupSingleView.a((RxPopupSingleView) target, parent, view, position, id);
        return;
    }
  }

  public final int type;
}
