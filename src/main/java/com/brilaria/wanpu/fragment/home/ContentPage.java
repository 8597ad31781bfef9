/*
 * Names the three home content pages, each with a fixed index 0, 1 or 2.
 */
package com.brilaria.wanpu.fragment.home;

public enum ContentPage {

    NOW(0),
    MY(1),

    EVENT(2);

    private final int position;

    ContentPage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
