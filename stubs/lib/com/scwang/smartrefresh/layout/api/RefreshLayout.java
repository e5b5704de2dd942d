// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served here): the calls the app makes.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout that refreshes (pull down) and loads more (pull up). */
public interface RefreshLayout {
    boolean autoRefresh();
    boolean autoLoadMore();
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    boolean isRefreshing();
    boolean isLoading();
}
