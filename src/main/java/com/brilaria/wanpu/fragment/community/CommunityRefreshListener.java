/*
 * Pull-to-refresh listener for one community list page: the drag callbacks do nothing, and a
 * refresh reloads the page's list and then ends the refresh state.
 */
package com.brilaria.wanpu.fragment.community;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class CommunityRefreshListener implements QMUIPullRefreshLayout.OnPullListener {
   public final CommunityListFragment fragment;

   public CommunityRefreshListener(CommunityListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onMoveTarget(int offset) {
   }

   @Override
   public final void onMoveRefreshView(int offset) {
   }

   @Override
   public final void onRefresh() {
      CommunityListFragment listFragment = this.fragment;
      int tab = CommunityListFragment.defaultTab;
      // The indicator is ended as soon as reloadList returns, without waiting for any result the
      // reload may fetch later.
      listFragment.reloadList();
      // Finish the pull-to-refresh state right away
      QMUIPullRefreshLayout layout = this.fragment.mPullRefreshLayout;
      layout.finishRefresh();
   }
}
