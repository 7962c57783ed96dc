/*
 * The type argument is ignored, and all five wheels, year to minute, are always built; in the
 * library the type picks which wheels appear.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for bigkoo PickerView's TimePickerView (the library is not served by any registry):
 * wheels for year, month, day, hour and minute; confirm reports the chosen Date.
 */
public class TimePickerView extends PickerDialog {
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    // Year, month (1-12), day, hour, minute.
    private final NumberPicker[] mWheels = new NumberPicker[5];
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = addWheel();
            mWheels[i].setMaxValue(ranges[i][1]);
            mWheels[i].setMinValue(ranges[i][0]);
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mWheels[0].setOnValueChangedListener(days);
        mWheels[1].setOnValueChangedListener(days);
    }

    public void setRange(int startYear, int endYear) {
        mWheels[0].setMinValue(startYear);
        mWheels[0].setMaxValue(endYear);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mWheels[0].setValue(calendar.get(Calendar.YEAR));
        mWheels[1].setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        mWheels[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : mWheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue());
        mListener.onTimeSelect(calendar.getTime());
    }

    /** Limits the day wheel to the chosen month's length. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
