/*
 * Static layout helpers that convert dp to pixels and size a ListView to fit its first n rows.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CommonUtil {

  /**
   * dp转为px
   */
  public static int dp2px(Context context, float dp) {
    // The result is truncated, not rounded: 10dp at density 2.625 is 26.25 and comes back as 26.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp, context.getResources().getDisplayMetrics());
  }

  /**
   * listView的高度设置为前n个item的累计高度
   */
  public static void setListViewHeightBasedOnChildren(ListView listView, int n) {
    ListAdapter listAdapter = listView.getAdapter();
    if (listAdapter == null) {
      return;
    }
    int totalHeight = 0;
    for (int i = 0; i < n; i++) {
      View listItem = listAdapter.getView(i, null, listView);
      // Passing 0 for both specs asks each row for its unconstrained height; n should not exceed
      // the adapter's item count.
      listItem.measure(0, 0);
      totalHeight += listItem.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = listView.getLayoutParams();
    // Example: rows of 40, 40 and 50 with divider 2 and n=3 give 130 + 2*2 = 134.
    params.height = totalHeight + (listView.getDividerHeight() * (n - 1));
    listView.setLayoutParams(params);
  }

}
