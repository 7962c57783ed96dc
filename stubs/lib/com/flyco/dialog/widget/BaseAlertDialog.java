package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in base of FlycoDialog's MaterialDialog and NormalDialog (the library is not served by any
 * registry): a Dialog built in code with a title, a content text and up to two buttons. Button i
 * calls listener i of setOnBtnClickL; a button without a listener dismisses the dialog. The chain
 * methods return the dialog's own type T.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final Button[] mBtns = new Button[2];
    private OnBtnClickL[] mListeners = {};

    BaseAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setVisibility(View.GONE);
        mContent = new TextView(context);
        mContent.setPadding(0, pad, 0, pad);
        LinearLayout bar = new LinearLayout(context);
        root.addView(mTitle);
        root.addView(mContent);
        root.addView(bar);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < mBtns.length; i++) {
            final int index = i;
            mBtns[i] = new Button(context);
            mBtns[i].setText(texts[i]);
            mBtns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            bar.addView(mBtns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(root);
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    public T title(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return self();
    }

    public T titleTextSize(float size) {
        mTitle.setTextSize(size);
        return self();
    }

    public T titleTextColor(int color) {
        mTitle.setTextColor(color);
        return self();
    }

    public T content(String content) {
        mContent.setText(content);
        return self();
    }

    /** Shows the first num buttons (both by default). */
    public T btnNum(int num) {
        for (int i = 0; i < mBtns.length; i++) {
            mBtns[i].setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        return self();
    }

    public T btnText(String... texts) {
        for (int i = 0; i < texts.length; i++) {
            mBtns[i].setText(texts[i]);
        }
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }
}
