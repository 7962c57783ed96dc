/*
 * Turns touch events into zoom and pan calls on the matrix-based base view. A ScaleGestureDetector
 * drives pinch zoom about the fingers' focus point, and a GestureDetector handles double tap and
 * drag. Both detectors keep state between events, so every event must reach them in order.
 */
package com.aldanor.ddhy.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Zoomable picture view: pinch to zoom, drag to pan, double tap to zoom in or back out.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current zoom by this step's factor; zoomTo then clamps the result
                // to 1..MAX_ZOOM.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to 1; otherwise it zooms to half of MAX_ZOOM, which
                // is 2 while MAX_ZOOM is 4.
                zoomTo(getScale() > 1f ? 1f : MAX_ZOOM / 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the new one, so they are negated
                // to move the image with the finger.
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the gesture detector gets no events, so the fingers'
        // movement is not also applied as a pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }
}
