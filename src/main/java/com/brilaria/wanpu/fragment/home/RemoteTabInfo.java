/*
 * Tab descriptor map for the remote page, holding title and titleTab text from string resources
 * and the tab icons under the keys mormal and select.
 */
package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

public final class RemoteTabInfo extends HashMap<Object, Object> {
  public RemoteTabInfo() {
    put("title", StringUtils.getString(R.string.无线遥控));
    put("titleTab", StringUtils.getString(R.string.遥控));
    put("mormal", R.mipmap.icon_tabbar_remote2);
    put("select", R.mipmap.icon_tabbar_remote_selected2);
  }
}
