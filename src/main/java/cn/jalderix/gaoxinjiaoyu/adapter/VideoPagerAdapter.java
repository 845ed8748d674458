/*
 * Supplies four tabs for a video page. getItem builds a new fragment for the asked position and
 * gives it the same VideoEntity and type through its arguments. getCount and getPageTitle both
 * read the titles array, so the tab count and labels stay in step.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.jalderix.gaoxinjiaoyu.fragment.VideoCategoryFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.VideoIntroFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.VideoRemarkFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.VideoTeacherFragment;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;

public class VideoPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Tab labels in page order are catalogue, teacher, introduction and reviews, and the position
	 * branches in getItem must keep this order.
	 */
	private String[] titles = { "目录", "名师", "简介", "评价" };
	private VideoEntity entity;
	private String type;

	public VideoPagerAdapter(FragmentManager fm, VideoEntity entity) {
		super(fm);
		this.entity = entity;
	}

	public VideoPagerAdapter(FragmentManager fm, VideoEntity entity,
			String type) {
		super(fm);
		this.entity = entity;
		this.type = type;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
			fragment = new VideoCategoryFragment();
		} else if (position == 1) {
			fragment = new VideoTeacherFragment();
		} else if (position == 2) {
			fragment = new VideoIntroFragment();
		} else {
			// Any position from 3 up falls through to the review fragment; with four titles the
			// pager asks only for 0 to 3.
			fragment = new VideoRemarkFragment();
		}

		Bundle bundle = new Bundle();
		bundle.putParcelable("video_entity", entity);
		// type is null when the two-argument constructor was used, and that null is what gets
		// stored under the key.
		bundle.putString("type", type);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
