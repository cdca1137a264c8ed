// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the layout
// interface handed to the refresh / load-more listeners, with the calls the app makes on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
