/*
 * Save menu row as a map: "text" holds the label and "img" the icon resource id.
 */
package com.brilaria.wanpu.fragment.media;

import com.wanpu.blueX.R;

import java.util.HashMap;

import util.StringUtils;

final class MenuItemSave extends HashMap<String, Object> {

    public MenuItemSave() {
        put("text", StringUtils.getString(R.string.保存));
        put("img", R.mipmap.media_save);
    }
}
