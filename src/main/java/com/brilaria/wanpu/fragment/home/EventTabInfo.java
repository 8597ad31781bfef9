package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * Tab descriptor of the events page, in the form of RemoteTabInfo.
 */
public final class EventTabInfo extends HashMap<Object, Object> {
  public EventTabInfo() {
    put("title", StringUtils.getString(R.string.活动));
    put("titleTab", StringUtils.getString(R.string.活动));
    put("mormal", R.mipmap.icon_tabbar_event);
    put("select", R.mipmap.icon_tabbar_event_selected);
  }
}
