package com.handmark.pulltorefresh.library;

/**
 * Stand-in for handmark PullToRefresh's ILoadingLayout (a registry serves the library only as an
 * apklib of sources, without the app's setRefreshingEx): the refresh indicator's text.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
