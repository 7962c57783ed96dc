/*
 * Callback receiving a progress bar's current value and its maximum.
 */
package com.aldanor.ddhy.view;

/**
 * 进度条的进度变化监听器
 */
public interface OnProgressBarListener {
    public void onProgressChange(int current, int max);
}
