package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for bigkoo PickerView's OptionsPickerView (the library is not served by any registry):
 * a first-level wheel and a linked second-level wheel (item text is toString()); confirm reports
 * the chosen indices. The only caller passes no third level, so options3 is always 0.
 */
public class OptionsPickerView<T> extends PickerDialog {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private ArrayList<ArrayList<T>> mOptions2 = new ArrayList<ArrayList<T>>();
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
    }

    /** Always linked: the second wheel shows options2.get(first choice); options3 is not shown. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
            ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        mOptions2 = options2;
        fill(mWheel1, options1);
        fillSecond();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(mWheel1, option1);
        fillSecond();
        select(mWheel2, option2);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheel1.setWrapSelectorWheel(cyclic1);
        mWheel2.setWrapSelectorWheel(cyclic2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    void onConfirm() {
        mListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), 0);
    }

    private void fillSecond() {
        int index = mWheel1.getValue();
        fill(mWheel2, index < mOptions2.size() ? mOptions2.get(index) : null);
    }

    /** Clamps the index into the wheel's range. */
    private static void select(NumberPicker wheel, int index) {
        wheel.setValue(Math.max(0, Math.min(index, wheel.getMaxValue())));
    }

    /** An empty or missing list shows one blank entry. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // Cleared first: the old texts may be fewer than the new range.
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }
}
