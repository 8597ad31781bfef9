// Stand-in for AndroidPicker's OnDatePickedListener (AndroidPicker is not served).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** month and day count from 1. */
    void onDatePicked(int year, int month, int day);
}
