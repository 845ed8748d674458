/*
 * A ListView that measures itself at the full height of all its items instead of a scrolling
 * window.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class WrapContentListView extends ListView {
	public WrapContentListView(Context context) {
		super(context);
	}
	
	public WrapContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with the largest possible height so every item is laid out
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two bits,
		// so the size must fit in the lower 30. With AT_MOST, ListView sums the item heights up to
		// that cap.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
