// Stand-in for SmartRefreshLayout (not served here): a vertical LinearLayout with pull-to-refresh / pull-to-load.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one child. Releasing a drag of over 40dp downwards while the child cannot scroll up
 * refreshes; upwards while it cannot scroll down loads more. auto* post the listener call, so a
 * listener set right after them is the one called.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading;
    private final float threshold;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = 40 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean autoRefresh() { return auto(true); }

    @Override
    public boolean autoLoadMore() { return auto(false); }

    private boolean auto(boolean refresh) {
        if (refreshing || loading) return false;
        refreshing = refresh;
        loading = !refresh;
        // The listener runs on a later main-loop pass with no header or footer animation, whereas
        // the library plays its animation before calling the listener.
        post(this::fire);
        return true;
    }

    private void fire() {
        if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        if (loading && loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() { return refreshing; }

    @Override
    public boolean isLoading() { return loading; }

    private boolean canPull(float dy) {
        View child = getChildAt(0);
        return !refreshing && !loading && child != null && Math.abs(dy) > threshold
                && !child.canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Loading more starts only from a released upward pull or from autoLoadMore, while the
        // library by default also loads more once the content is scrolled to its end.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull(dy)) {
            refreshing = dy > 0;
            loading = dy < 0;
            fire();
        }
        return true;
    }
}
