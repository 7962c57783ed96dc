/*
 * Contract for objects that can hand back their underlying Bitmap.
 */
package com.aldanor.ddhy.view.imagezoom;

import android.graphics.Bitmap;

/**
 * 获取getBitmap的接口
 */
public interface IBitmapDrawable {
    public Bitmap getBitmap();
}
