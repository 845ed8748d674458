/*
 * Lists the comments of a school-circle post, showing each commenter's name and text.
 * SchoolCircleListAdapter builds one of these for every post row it binds, passing the post's
 * commentList through the constructor. setCommentList can replace that list later. A tap on a
 * comment row reaches the optional ItemClickListener with that Comment.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SchoolCircleListModel;

import java.util.List;

public class SchoolCircleCommentListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Set from the constructor or setCommentList and used by reference; null gives an empty list.
     */
    private List<SchoolCircleListModel.Comment> mSchoolRecommendationList;
    private ItemClickListener itemClickListener;

    /**
     * Takes the list up front, so the adapter can be attached straight away without a separate
     * setter call.
     */
    public SchoolCircleCommentListAdapter(Context mContext, List<SchoolCircleListModel.Comment> schoolRecommendationList) {
        this.mContext = mContext;
        this.mSchoolRecommendationList = schoolRecommendationList;
    }

    /**
     * Swaps the list only; an attached view updates when notifyDataSetChanged is called elsewhere.
     */
    public void setCommentList(List<SchoolCircleListModel.Comment> schoolRecommendationList) {
        this.mSchoolRecommendationList = schoolRecommendationList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mSchoolRecommendationList == null ? 0 : mSchoolRecommendationList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null with no list; List.get throws for an index past the end.
        return mSchoolRecommendationList == null ? null : mSchoolRecommendationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable if comments are added or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen once per new row; reused rows take the ViewHolder from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_school_cirle_comment_list, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions come from the list widget and are below getCount, so this runs only when the
        // list is non-null.
        final SchoolCircleListModel.Comment model = mSchoolRecommendationList.get(position);
        viewHolder.tv_name.setText(model.name);
        viewHolder.tv_content.setText(model.content);
        // The listener is replaced on each bind, so a reused row reports its current Comment.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_content;
    }

    public interface ItemClickListener {
        void onItemClickListener(SchoolCircleListModel.Comment model);
    }
}
