/*
 * QMUI Effect that carries one string, fixed at construction and read through getContent.
 */
package com.brilaria.wanpu.model;

import com.qmuiteam.qmui.arch.effect.Effect;

public class CustomEffect extends Effect {

    private final String mContent;

    public CustomEffect(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

}
