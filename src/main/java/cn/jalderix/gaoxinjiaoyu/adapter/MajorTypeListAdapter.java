/*
 * Supplies rows for a ListView from a list of MajorTypeListModel that is set after construction,
 * showing each entry's name in a row that can be recycled. A tap on a row passes that row's model
 * to an optional listener. setMajorTypeList only stores the reference and does not call
 * notifyDataSetChanged, so the caller must notify the adapter after replacing or editing the list.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.MajorTypeListModel;

import java.util.List;

public class MajorTypeListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<MajorTypeListModel> mMajorTypeList;
    private ItemClickListener itemClickListener;

    public MajorTypeListAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setMajorTypeList(List<MajorTypeListModel> list){
        // Kept by reference; a null list is allowed and makes getCount report zero rows.
        this.mMajorTypeList = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mMajorTypeList == null ? 0 : mMajorTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMajorTypeList == null ? null : mMajorTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated, and its TextView cached in a ViewHolder tag, only when there is no
        // recycled view. Otherwise the cached holder is reused, so findViewById is not repeated on
        // every bind.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_major_type, null);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Unlike getItem, this has no null check; a null list gives getCount 0, so no position is
        // requested.
        final MajorTypeListModel model = mMajorTypeList.get(position);
        viewHolder.tv_name.setText(model.name);
        // Set again on every bind, so a recycled row reports the model it shows now, not the one
        // it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView tv_name;
    }

    public interface ItemClickListener{
        void onItemClickListener(MajorTypeListModel model);
    }
}
