// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the listeners see it: they end the refresh or load-more they were given. */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
