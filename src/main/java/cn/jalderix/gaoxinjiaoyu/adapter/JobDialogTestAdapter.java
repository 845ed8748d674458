/*
 * Shows each JobOptionEntity's name as a one-TextView row inflated from item_textview, with item
 * ids equal to list positions.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.JobOptionEntity;

import java.util.List;

public class JobDialogTestAdapter extends android.widget.BaseAdapter {
    private List<JobOptionEntity> mJobOptionEntities;
    private Context mContext;

    public JobDialogTestAdapter(List<JobOptionEntity> mJobOptionEntities, Context mContext) {
        this.mJobOptionEntities = mJobOptionEntities;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is used as is, so it must not be null.
        return mJobOptionEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mJobOptionEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_textview, null);
        }

        // The TextView is looked up on every call instead of being cached in a holder, so a
        // recycled row is rebound the same way as a new one.
        TextView text1 = convertView.findViewById(R.id.text1);
        text1.setText(mJobOptionEntities.get(position).name);
        return convertView;
    }
}
