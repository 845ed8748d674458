/*
 * Shows major categories as rows of a department name and a bracketed source, taken from a list
 * the owner sets with setMajorCategoryList. A ViewHolder kept in each row's tag avoids repeated
 * view lookups on recycling. A tap on a row hands its model to the optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.MajorCategoryListModel;

import java.util.List;

public class MajorCategoryListAdapter extends android.widget.BaseAdapter {
    private Context mContext;

    private List<MajorCategoryListModel> mMajorCategoryList;

    private ItemClickListener itemClickListener;

    public MajorCategoryListAdapter(Context context) {
        this.mContext = context;
    }

    public void setMajorCategoryList(List<MajorCategoryListModel> list) {
        mMajorCategoryList = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getView from being called before a list is
        // set.
        return mMajorCategoryList == null ? 0 : mMajorCategoryList.size();
    }

    @Override
    public Object getItem(int i) {
        return mMajorCategoryList == null ? null : mMajorCategoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions serve as ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // view是空的
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_major_list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_source = (TextView) view.findViewById(R.id.tv_source);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MajorCategoryListModel model = mMajorCategoryList.get(i);
        holder.tv_name.setText(model.department);
        // The source is framed in full-width brackets with spaces, so "X" shows as "【 X 】"; a null
        // source prints as "null" inside them.
        holder.tv_source.setText("【 "+ model.source +" 】");

        // A fresh listener per bind keeps a recycled row tied to the model it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_source;
    }

    public interface ItemClickListener {
        void onItemClickListener(MajorCategoryListModel majorCategory);
    }
}
