package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for handmark PullToRefresh's PullToRefreshListView (a registry serves the library only
 * as an apklib of sources, without the app's setRefreshingEx): PullToRefreshBase around a ListView. The list carries one empty header row, as the
 * library's does, so item positions start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
        getRefreshableView().addHeaderView(new View(context), null, false);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** Moves the empty view into this layout, where it stands in for the list while that is empty. */
    public void setEmptyView(View emptyView) {
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getRefreshableView().setEmptyView(emptyView);
    }

    /**
     * Not in the original library (the app's own addition): starts a refresh as a pull-down does;
     * doScroll first scrolls the list to its top.
     */
    public void setRefreshingEx(boolean doScroll) {
        if (doScroll) {
            getRefreshableView().setSelection(0);
        }
        pull(true);
    }
}
