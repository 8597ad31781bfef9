// Stand-in for AndroidPicker's OnOptionSelectedListener (AndroidPicker is not served).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told each time the user turns an option wheel to another option. */
public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
