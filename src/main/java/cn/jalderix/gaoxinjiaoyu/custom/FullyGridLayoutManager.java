/*
 * Grid layout manager that measures all its rows and refuses vertical scrolling.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 测量全部子项的网格布局：RecyclerView 放在滚动视图中时显示全部内容，由外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // Lets RecyclerView measure its children when sized wrap_content, so the grid reports its
        // full height.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the grid from taking vertical drags, even when it has more rows
        // than fit.
        return false;
    }
}
