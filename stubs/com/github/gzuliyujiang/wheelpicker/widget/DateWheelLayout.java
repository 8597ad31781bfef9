// Stand-in for AndroidPicker's DateWheelLayout (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Year, month and day wheels, each followed by its label, limited to a range of dates: turning
 * the year or month refills the wheels after it, keeping the chosen value where it still fits.
 */
public class DateWheelLayout extends LinearLayout {
    public static final int MODE_NONE = -1;
    public static final int MODE_YEAR_MONTH_DAY = 0;
    public static final int MODE_YEAR_MONTH = 1;
    public static final int MODE_MONTH_DAY = 2;

    private final OptionWheelLayout yearWheel;
    private final OptionWheelLayout monthWheel;
    private final OptionWheelLayout dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout in this stub, whereas AndroidPicker's
        // DateWheelLayout also reads its own styled attributes from them, such as the date mode
        // and the labels.
        super(context, attrs);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        yearLabel = addLabel(context);
        monthWheel = addWheel(context);
        monthLabel = addLabel(context);
        dayWheel = addWheel(context);
        dayLabel = addLabel(context);
        yearWheel.setOnOptionSelectedListener((position, item) -> fillMonths(getSelectedMonth(), getSelectedDay()));
        monthWheel.setOnOptionSelectedListener((position, item) -> fillDays(getSelectedDay()));
        setRange(DateEntity.today(), DateEntity.yearOnFuture(10), null);
    }

    private OptionWheelLayout addWheel(Context context) {
        OptionWheelLayout wheel = new OptionWheelLayout(context);
        addView(wheel);
        return wheel;
    }

    private TextView addLabel(Context context) {
        TextView label = new TextView(context);
        addView(label);
        return label;
    }

    /** MODE_YEAR_MONTH_DAY, MODE_YEAR_MONTH (no day wheel), MODE_MONTH_DAY (no year wheel) or MODE_NONE. */
    public void setDateMode(int dateMode) {
        boolean year = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_YEAR_MONTH;
        boolean month = dateMode != MODE_NONE;
        boolean day = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_MONTH_DAY;
        yearWheel.setVisibility(year ? VISIBLE : GONE);
        yearLabel.setVisibility(year ? VISIBLE : GONE);
        monthWheel.setVisibility(month ? VISIBLE : GONE);
        monthLabel.setVisibility(month ? VISIBLE : GONE);
        dayWheel.setVisibility(day ? VISIBLE : GONE);
        dayLabel.setVisibility(day ? VISIBLE : GONE);
    }

    /** Dates from start to end can be chosen; defaultValue (start when null) is selected. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue == null ? startValue : defaultValue;
        yearWheel.setData(numbers(startValue.getYear(), endValue.getYear()));
        yearWheel.setDefaultPosition(selected.getYear() - startValue.getYear());
        fillMonths(selected.getMonth(), selected.getDay());
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }

    private void fillMonths(int month, int day) {
        int year = getSelectedYear();
        int first = year == startValue.getYear() ? startValue.getMonth() : 1;
        int last = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheel.setData(numbers(first, last));
        monthWheel.setDefaultPosition(Math.max(0, Math.min(month, last) - first));
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        boolean startMonth = year == startValue.getYear() && month == startValue.getMonth();
        boolean endMonth = year == endValue.getYear() && month == endValue.getMonth();
        int first = startMonth ? startValue.getDay() : 1;
        int last = endMonth ? endValue.getDay()
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(first, last));
        dayWheel.setDefaultPosition(Math.max(0, Math.min(day, last) - first));
    }

    private static List<Integer> numbers(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(i);
        }
        return list;
    }
}
