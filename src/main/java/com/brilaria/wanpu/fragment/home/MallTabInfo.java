package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * Tab descriptor of the mall page, in the form of RemoteTabInfo.
 */
public final class MallTabInfo extends HashMap<Object, Object> {
  public MallTabInfo() {
    put("title", StringUtils.getString(R.string.商城));
    put("titleTab", StringUtils.getString(R.string.商城));
    put("mormal", R.mipmap.icon_tabbar_mall2);
    put("select", R.mipmap.icon_tabbar_mall_selected2);
  }
}
