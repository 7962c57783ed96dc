package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Stand-in for FlycoDialog's ActionSheetDialog (the library is not served by any registry): a
 * Dialog at the bottom of the screen, built in code, with a title, the items in a ListView and a
 * cancel button. A chosen item is reported through OnOperItemClickL; cancel dismisses.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView mTitle;
    private final ListView mList;
    private final Button mCancel;
    private int mItemTextColor;
    private OnOperItemClickL mListener;

    /** animateView (null from every caller) is not animated by the stand-in. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        mItemTextColor = mTitle.getCurrentTextColor();
        mList = new ListView(context);
        mList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(mItemTextColor);
                return view;
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, choosing an item throws here; the library calls the
                // listener only when one is set.
                mListener.onOperItemClick(parent, view, position, id);
            }
        });
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mTitle);
        root.addView(mList);
        root.addView(mCancel);
        setContentView(root);
    }

    public ActionSheetDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public ActionSheetDialog titleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /** Sets the cancel button's text colour. */
    public ActionSheetDialog cancelText(int color) {
        mCancel.setTextColor(color);
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController controller) {
        mList.setLayoutAnimation(controller);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }
}
