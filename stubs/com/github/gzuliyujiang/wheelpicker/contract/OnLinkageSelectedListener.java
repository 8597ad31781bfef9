// Stand-in for AndroidPicker's OnLinkageSelectedListener (AndroidPicker is not served).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told each time the user turns one of the linked wheels; third is null when it is hidden. */
public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
