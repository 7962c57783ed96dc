/*
 * Custom view that draws a thin horizontal bar with three parts: a coloured filled part
 * proportional to progress over max, the whole-number percentage drawn right after it, and a grey
 * remainder after the text. Both setters store their value and call invalidate. onMeasure takes
 * its height from the text size, and onDraw recomputes every position from the current width.
 */
package com.aldanor.ddhy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private int mMax = 100;
    private int mProgress;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDensity;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // The text size is 10 scaled by density, for example 20px at density 2; the measured
        // height is derived from it.
        mPaint.setTextSize(10 * mDensity);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.5 times the text size plus vertical padding, for example 30px plus
        // padding at density 2; resolveSize still respects an exact or at-most spec from the
        // parent.
        int height = (int) (1.5f * mPaint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer arithmetic truncates: progress 37 of max 200 gives 3700 / 200 = 18, shown as
        // "18%". max must not be 0 here.
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mPaint.measureText(text);
        float gap = 3 * mDensity;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHalf = mDensity;
        // The text width and a gap on each side of it are taken off the track first, so at full
        // progress the text ends at the right edge. Example: track 300, text 30, gap 6 gives 258
        // usable; at 50 of 100 the filled part ends at 129.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * mProgress / mMax;
        mPaint.setColor(Color.parseColor("#2bb8aa"));
        canvas.drawRect(left, centerY - barHalf, reachedEnd, centerY + barHalf, mPaint);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline to centre the glyphs on centerY.
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(Color.LTGRAY);
        // The grey part starts after the text and both gaps; at 0 progress it follows the text,
        // which sits at the left padding.
        canvas.drawRect(reachedEnd + textWidth + 2 * gap, centerY - barHalf, right, centerY + barHalf, mPaint);
    }
}
