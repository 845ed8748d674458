/*
 * Base for an endlessly looping ViewPager: subclasses build a page per data item with getItemView
 * and receive the real page index in onPageChange. With two or more items, the data is padded with
 * a copy of the last item in front and of the first at the end. When the pager comes to rest on a
 * copy, it jumps without animation to the matching real page. The constructor installs itself as
 * the pager's adapter and page listener, and setLoop and stopLoop start and stop a timer that
 * advances the page.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.global.utils.LoopUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class LoopVpAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    protected List datas;
    protected ArrayList<View> views;
    protected Context mContext;
    protected ViewPager mViewPager;

    private int currentPosition = 0;

    public LoopVpAdapter(Context context, List datas, ViewPager vp) {
        mContext = context;
        this.datas = datas;
        this.views = new ArrayList<View>();
        // The caller's list itself gets the two extra entries. After the last item is inserted at
        // index 0, index 1 holds the original first item, so [a, b, c] becomes [c, a, b, c, a].
        if (datas.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (Object data : datas)
            views.add(getItemView(data));

        mViewPager = vp;
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);

        // Start on index 1, the first real page, and report it as page 0.
        if (views.size() > 2) {
            mViewPager.setCurrentItem(1, false);
            onPageChange(0);
        }
    }


    @Override
    public void notifyDataSetChanged() {
        views.clear();
        if (datas.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (Object data : datas)
            views.add(getItemView(data));
        super.notifyDataSetChanged();
    }


    protected abstract View getItemView(Object data);

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public void setLoop(int sec){
        // Uses the same id that stopLoop removes. Each tick moves one page forward modulo the view
        // count, so with five views position 4 goes to 0.
        LoopUtil.startLoop(10101, sec, new LoopUtil.OnLoopListener() {
            @Override
            public boolean onLoop(int what) {
                if(what==10101){
                    currentPosition++;
                    if (views.isEmpty())
                        return true;
                    mViewPager.setCurrentItem(currentPosition%views.size());
                }
                return true;
            }
        });
    }

    public void stopLoop(){
        LoopUtil.removeId(10101);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // when idle, jump from the padded copies at both ends to the real pages
        if (state == 0 && views.size() > 2) {
            // With [c, a, b, c, a], resting on index 0 jumps to index 3 and reports page 2, and
            // resting on index 4 jumps to index 1 and reports page 0. Resting on index 2 reports
            // page 1.
            if (currentPosition == 0) {
                mViewPager.setCurrentItem(views.size() - 2, false);
                onPageChange(views.size() - 3);
            } else if (currentPosition == views.size() - 1) {
                mViewPager.setCurrentItem(1, false);
                onPageChange(0);
            } else {
                onPageChange(currentPosition - 1);
            }
        }
    }

    public abstract void onPageChange(int currentPage);
}
