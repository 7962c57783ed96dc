package com.aldanor.ddhy.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn through a matrix: a base matrix placing the image by the display type,
 * followed by the user's zoom and pan. The zoom stays between 1 and MAX_ZOOM of the base.
 */
public class ImageViewTouchBase extends ImageView {
    protected static final float MAX_ZOOM = 4f;

    public enum DisplayType {
        /** The image at its own size in the top left corner. */
        NONE,
        /** Shrunk to fit the view when larger than it, then centred. */
        FIT_IF_BIGGER
    }

    private Matrix mBaseMatrix = new Matrix();
    private Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.NONE;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        resetMatrix();
    }

    /**
     * Every new drawable (Glide's placeholder, then the picture) starts unzoomed.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetMatrix();
        }
    }

    private void resetMatrix() {
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        Drawable drawable = getDrawable();
        if (mDisplayType == DisplayType.FIT_IF_BIGGER && drawable != null && getWidth() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        }
        applyMatrix();
    }

    /**
     * The zoom on top of the base placement, 1 when unzoomed.
     */
    protected float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms to scale (kept within 1..MAX_ZOOM) about the view point (x, y).
     */
    protected void zoomTo(float scale, float x, float y) {
        float delta = Math.max(1f, Math.min(scale, MAX_ZOOM)) / getScale();
        mSuppMatrix.postScale(delta, delta, x, y);
        applyMatrix();
    }

    protected void panBy(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Keeps the image on screen: centred along a side where it is smaller than the view,
     * otherwise with no gap at either edge; then shows it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix(mBaseMatrix);
            matrix.postConcat(mSuppMatrix);
            matrix.mapRect(rect);
            mSuppMatrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        }
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start < size) {
            return (size - end - start) / 2;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
