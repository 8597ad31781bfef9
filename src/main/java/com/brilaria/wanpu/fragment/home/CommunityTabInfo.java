package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * Tab descriptor of the community page, in the form of RemoteTabInfo.
 */
public final class CommunityTabInfo extends HashMap<Object, Object> {
  public CommunityTabInfo() {
    put("title", StringUtils.getString(R.string.社区));
    put("titleTab", StringUtils.getString(R.string.社区));
    put("mormal", R.mipmap.icon_tabbar_community2);
    put("select", R.mipmap.icon_tabbar_community_selected2);
  }
}
