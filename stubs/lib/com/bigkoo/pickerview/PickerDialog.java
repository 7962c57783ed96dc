package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stand-in base of bigkoo PickerView's pickers (the library is not served by any registry): a
 * Dialog built in code with a title, a row of NumberPicker wheels and a confirm button, which
 * dismisses the dialog and calls onConfirm.
 */
abstract class PickerDialog extends Dialog {
    private final TextView mTitle;
    private final LinearLayout mWheels;

    PickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mWheels = new LinearLayout(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm();
            }
        });
        root.addView(mTitle);
        root.addView(mWheels);
        root.addView(confirm);
        setContentView(root);
    }

    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        // Keeps the wheel's text field from taking focus and opening the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    abstract void onConfirm();

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }
}
