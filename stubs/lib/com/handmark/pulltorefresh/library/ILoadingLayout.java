package com.handmark.pulltorefresh.library;

/**
 * Stand-in for handmark PullToRefresh's ILoadingLayout (the library is not served by any
 * registry): the refresh indicator's text.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
