package cn.jalderix.gaoxinjiaoyu.found;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;

/** Reads rows of the step 6 screens and pulls their lists up to load more. */
public final class Step6Views {
    private Step6Views() {
    }

    /** The title shown by a RecyclerView row (ClassPlanView / VideoView: mTitleLabel). */
    public static String rowTitle(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.mTitleLabel)).getText().toString();
    }

    /** Waits until the screen's loading dialog is gone, i.e. the reply it waited for arrived. */
    public static void awaitLoaded() throws Exception {
        ServerTest.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets go of a pull-up: the refresh layout asks its listener for the next page. */
    public static void loadMore(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }
}
