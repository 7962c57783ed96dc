package com.flyco.dialog.widget;

import android.content.Context;

/**
 * Stand-in for FlycoDialog's NormalDialog (the library is not served by any registry): a title, a
 * content text and buttons, see BaseAlertDialog.
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }

    /** The stand-in has a single look, so the style number is accepted and changes nothing. */
    public NormalDialog style(int style) {
        return this;
    }
}
