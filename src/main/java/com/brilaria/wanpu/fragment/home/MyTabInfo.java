package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * Tab descriptor of the My page, in the form of RemoteTabInfo.
 */
public final class MyTabInfo extends HashMap<Object, Object> {
  public MyTabInfo() {
    put("title", StringUtils.getString(R.string.我的));
    put("titleTab", StringUtils.getString(R.string.我的));
    put("mormal", R.mipmap.icon_tabbar_my2);
    put("select", R.mipmap.icon_tabbar_my_selected2);
  }
}
