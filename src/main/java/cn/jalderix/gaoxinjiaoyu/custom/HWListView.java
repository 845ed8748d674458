/*
 * A ListView that grows to the full height of all its rows instead of scrolling, by replacing the
 * height spec on every measure.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class HWListView extends ListView {

    public HWListView(Context context) {
        super(context);
    }

    public HWListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HWListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 (Integer.MAX_VALUE >> 2) is the largest size that fits beside the two mode
        // bits of a MeasureSpec, and with AT_MOST the ListView adds up the height of every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
