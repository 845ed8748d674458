// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content child. Pulling the content down from its top starts a refresh; pulling it up
 * from its end, or scrolling a list to its end, starts a load-more. Each state lasts until the
 * matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    /** How far the content must follow the finger before letting go starts the action. */
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View list = findList(this);
        if (list != null) {
            list.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (enableAutoLoadMore && canScroll(v, -1) && !canScroll(v, 1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void finishRefresh() {
        // This only clears the flag, so a new pull can start at once. The real SmartRefreshLayout
        // also closes its header with an animation, and this stub has no header or footer views.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    private void refresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            track(ev.getY());
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                track(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View content = getChildAt(0);
                boolean reached = content != null
                        && Math.abs(content.getTranslationY()) >= triggerDistance
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (reached && dragDirection == 1) {
                    refresh();
                } else if (reached && dragDirection == -1) {
                    loadMore();
                }
                dragDirection = 0;
                break;
        }
        return true;
    }

    /** Decides the pull direction once the finger passes the slop, and lets the content follow at half speed. */
    private void track(float y) {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        View target = findList(content);
        if (target == null) {
            target = content;
        }
        float dy = y - downY;
        if (dragDirection == 0) {
            if (dy > touchSlop && enableRefresh && refreshListener != null && !refreshing && !loading
                    && !canScroll(target, -1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && loadMoreListener != null && !refreshing && !loading
                    && !canScroll(target, 1) && (loadMoreWhenContentNotFull || canScroll(target, -1))) {
                dragDirection = -1;
            }
        }
        if (dragDirection == 1) {
            // Only the content follows the finger, at half the drag: for example, 175 pixels for a
            // 350-pixel pull. The real layout shows its header or footer in the gap.
            content.setTranslationY(Math.max(dy, 0) / 2);
        } else if (dragDirection == -1) {
            content.setTranslationY(Math.min(dy, 0) / 2);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view instanceof AbsListView) {
            return ((AbsListView) view).canScrollList(direction);
        }
        return view.canScrollVertically(direction);
    }

    /** The first list inside the content, if any. */
    private static View findList(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
