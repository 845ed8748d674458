package cn.jalderix.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose screens page their data through {@link ListListener}.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onRefresh reloads the first page, onLoadMore appends the next one.
     */
    public interface ListListener {
        void onRefresh();

        void onLoadMore();
    }
}
