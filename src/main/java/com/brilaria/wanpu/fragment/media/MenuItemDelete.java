/*
 * Delete menu row as a map: "text" holds the label and "img" the icon resource id.
 */
package com.brilaria.wanpu.fragment.media;

import com.wanpu.blueX.R;

import java.util.HashMap;

import util.StringUtils;

final class MenuItemDelete extends HashMap<String, Object> {
    public MenuItemDelete() {
        put("text", StringUtils.getString(R.string.删除));
        put("img", R.mipmap.media_del);
    }
}
