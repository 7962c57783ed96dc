package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for handmark PullToRefresh's PullToRefreshBase (a registry serves the library only as
 * an apklib of sources, without the app's setRefreshingEx): a vertical layout holding a status line and the refreshable view T. Dragging down
 * while T is at its top calls onPullDownToRefresh, dragging up at its bottom onPullUpToRefresh
 * (see pull); the status line shows "refreshing" until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mStatus;
    private CharSequence mLabel = "";
    private boolean mRefreshing;
    private float mDownY;
    private OnRefreshListener2<T> mListener;

    PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mStatus = new TextView(context);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setVisibility(GONE);
        addView(mStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /** BOTH is the only mode; both pulls are always on. */
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mLabel = label;
                mStatus.setText("正在刷新... " + mLabel);
            }
        };
    }

    /** What a drag does: shows the refreshing state and calls the listener's pull-down or pull-up. */
    public void pull(boolean down) {
        mRefreshing = true;
        getLoadingLayoutProxy().setLastUpdatedLabel(mLabel);
        mStatus.setVisibility(VISIBLE);
        if (down) {
            mListener.onPullDownToRefresh(this);
        } else {
            mListener.onPullUpToRefresh(this);
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mStatus.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            float dy = ev.getY() - mDownY;
            boolean down = dy > 0;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !mRefreshableView.canScrollVertically(down ? -1 : 1)) {
                // NaN until the next ACTION_DOWN: one pull per drag.
                mDownY = Float.NaN;
                pull(down);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
