/*
 * Tilts ViewPager pages as they slide, turning each partly visible page about its bottom centre by
 * up to 30 degrees; a page a full page or more away stays upright.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        if (position <= -1.0F || position >= 1.0F) {
            page.setRotation(0);
        } else {
            // The tilt is 30 degrees per page of offset, so a page at position 0.5 turns 15
            // degrees and one at -0.5 turns 15 degrees the other way.
            page.setRotation(position * 30);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setPivotY(page.getHeight() * 1.0f);
        }
    }
}
