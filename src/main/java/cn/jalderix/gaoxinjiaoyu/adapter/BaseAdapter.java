/*
 * Generic list adapter base that keeps a context and a list that can be swapped, and leaves
 * getView to subclasses. A null list counts as zero rows.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;

import java.util.List;

/**
 * 列表适配器基类，数据可以为空
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    private List<T> mList;

    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list redraws without a
     * separate call.
     */
    public void setDataAndNotify(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * No null check here. A null list gives getCount 0, so the framework asks for no position.
     */
    public T getPositionItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return getPositionItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
