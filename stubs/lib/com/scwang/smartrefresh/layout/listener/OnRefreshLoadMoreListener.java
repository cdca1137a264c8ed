// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: refresh plus
// load more (pulled up at the end of the content).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
