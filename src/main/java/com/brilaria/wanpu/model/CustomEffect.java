package com.brilaria.wanpu.model;

import com.qmuiteam.qmui.arch.effect.a;

public class CustomEffect extends a {

    private final String mContent;

    public CustomEffect(String content) {
        // content is stored exactly as given and can be null.
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

}
