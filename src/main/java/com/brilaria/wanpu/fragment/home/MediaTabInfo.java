package com.brilaria.wanpu.fragment.home;

import java.util.HashMap;

import com.wanpu.blueX.R;

import util.StringUtils;

/**
 * Tab descriptor of the media page, in the form of RemoteTabInfo.
 */
public final class MediaTabInfo extends HashMap<Object, Object> {
  public MediaTabInfo() {
    put("title", StringUtils.getString(R.string.我的相册));
    put("titleTab", StringUtils.getString(R.string.媒体));
    put("mormal", R.mipmap.icon_tabbar_media2);
    put("select", R.mipmap.icon_tabbar_media_selected2);
  }
}
