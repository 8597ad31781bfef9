/*
 * A plain AppCompatCheckBox subclass; both constructors pass straight to the parent.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The tick box of the agreement lines.
 */
public class HookCheckBox extends AppCompatCheckBox {

    public HookCheckBox(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation, which passes the XML attributes.
     */
    public HookCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
