package com.flyco.dialog.widget;

import android.content.Context;

/**
 * Stand-in for FlycoDialog's MaterialDialog (the library is not served by any registry): a title,
 * a content text and buttons, see BaseAlertDialog.
 */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
    }
}
