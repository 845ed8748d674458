/*
 * Pages a fixed list of prepared views. instantiateItem adds the view at a position to the
 * ViewPager and returns that same object as the page key. isViewFromObject matches by identity,
 * and destroyItem removes the view again.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * Every element must be a View, since both add and remove cast it; the list is read live, not
	 * copied.
	 */
	List<Object> viewList;

	public ViewPagerAdapter(List<Object> views) {
		super();
		this.viewList = views;
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) viewList.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) viewList.get(position), 0);
		return viewList.get(position);
	}
}
