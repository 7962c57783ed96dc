package com.flyco.dialog.listener;

/**
 * Stand-in for FlycoDialog's OnBtnClickL (the library is not served by any registry): called when
 * a dialog button is clicked.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
