package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments, one page each. The list may be filled later; call
 * notifyDataSetChanged after it changes.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
	private List<? extends Fragment> fragments;

	public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
