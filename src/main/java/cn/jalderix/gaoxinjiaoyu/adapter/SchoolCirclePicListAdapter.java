/*
 * Shows one image per SchoolCircleListModel.Pic in a grid, loading each into the row's ImageView
 * through Glide. Count and item lookups treat a null list as empty. getView reads the list
 * directly at the position the framework passes in.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SchoolCircleListModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Adapter for the picture grid of one circle entry. It holds the list by reference.
 */
public class SchoolCirclePicListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Changes the caller makes to this list appear after notifyDataSetChanged.
     */
    private List<SchoolCircleListModel.Pic> mPicList;

    public SchoolCirclePicListAdapter(Context mContext, List<SchoolCircleListModel.Pic> picList) {
        this.mContext = mContext;
        this.mPicList = picList;
    }

    @Override
    public int getCount() {
        return mPicList == null ? 0 : mPicList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPicList == null ? null : mPicList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row inflates and looks up iv_icon. Recycled rows take their holder from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_school_circle_detail_pic, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a new Glide request into the same ImageView, which replaces any request
        // still attached to a recycled row.
        Glide.with(mContext).load("").placeholder(mPicList.get(position).photo).into(viewHolder.iv_icon);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_icon;
    }
}
