/*
 * Opens a page for the event row tapped in an EventListFragment.EventAdapter, finding the row in
 * owner.items by the holder's current adapter position. Rows whose isshare is "1", and any row
 * while the list fragment's showActive is set, open a WebViewFragment on the H5 share page. All
 * other rows open an EventDetailFragment carrying the item.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.wanpu.blueX.R;

import java.util.AbstractMap;

import app.core.PrefsCache;
import util.StringUtils;

public final class EventItemClickListener implements View.OnClickListener {
  public final EventListFragment.EventAdapter owner;
  public final QMUISwipeViewHolder holder;

  @Override
  public final void onClick(View view) {
    AbstractMap map = (SectionItem) owner.items.get(holder.getAdapterPosition());
    if (map != null && "1".equals(map.get("isshare")) || owner.listFragment.showActive) {
      WebViewFragment webViewFragment = new WebViewFragment();
      webViewFragment.setTitle(StringUtils.getString(R.string.活动详情));
      // The URL is QDApplication.H5Url plus the share path with type=1, the event id, the language
      // code, the platform parameter appended as is, and app=1.
      webViewFragment.setUrl(QDApplication.H5Url + "/pages/share/myShare?type=1&actId=" + StringUtils.asString(map.get("id")) + "&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam() + "&app=1");
      owner.listFragment.startFragment(webViewFragment);
      // Returning here stops the detail page from opening as well.
      return;
    }

    EventDetailFragment eventDetailFragment = new EventDetailFragment();
    eventDetailFragment.sectionItem = (SectionItem) owner.items.get(holder.getAdapterPosition());
    owner.listFragment.startFragment(eventDetailFragment);
  }

  public EventItemClickListener(EventListFragment.EventAdapter owner, QMUISwipeViewHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }
}
