/*
 * Item-swipe callback for the QMUI swipe action. It only keeps a reference to its
 * EventListFragment and overrides no callback methods.
 */
package com.brilaria.wanpu.fragment.home;

import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;

public final class EventListSwipeCallback extends QMUIRVItemSwipeAction.Callback {
  public final EventListFragment fragment;

  public EventListSwipeCallback(EventListFragment fragment) {
    this.fragment = fragment;
  }
}
