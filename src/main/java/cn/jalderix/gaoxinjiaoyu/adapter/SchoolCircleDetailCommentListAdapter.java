/*
 * Lists comments on the school-circle detail screen as name and content rows. It uses the same row
 * layout as SchoolCircleCommentListAdapter but binds SchoolCircleDetailCommentListModel items. The
 * list comes in through the constructor and can be replaced with setCommentList. getView recycles
 * rows through a tagged ViewHolder and reports a tapped comment to the optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SchoolCircleDetailCommentListModel;

import java.util.List;

public class SchoolCircleDetailCommentListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Referenced, not copied; a null list makes getCount return 0.
     */
    private List<SchoolCircleDetailCommentListModel> mSchoolRecommendationList;
    private ItemClickListener itemClickListener;

    /**
     * Accepts the initial list, so the adapter is usable as soon as it is attached.
     */
    public SchoolCircleDetailCommentListAdapter(Context mContext, List<SchoolCircleDetailCommentListModel> schoolRecommendationList) {
        this.mContext = mContext;
        this.mSchoolRecommendationList = schoolRecommendationList;
    }

    /**
     * Only replaces the reference; redrawing depends on the caller notifying the attached view.
     */
    public void setCommentList(List<SchoolCircleDetailCommentListModel> schoolRecommendationList) {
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
        // Null without a list; List.get throws IndexOutOfBoundsException for a bad index.
        return mSchoolRecommendationList == null ? null : mSchoolRecommendationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, which changes as the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Shares item_school_cirle_comment_list with the other comment adapter, so both expect
            // tv_name and tv_content in it.
            convertView = View.inflate(mContext, R.layout.item_school_cirle_comment_list, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reached only for positions below getCount, so the list is known to be non-null here.
        final SchoolCircleDetailCommentListModel model = mSchoolRecommendationList.get(position);
        viewHolder.tv_name.setText(model.name);
        viewHolder.tv_content.setText(model.content);
        // Rebinding sets a new listener, so a recycled view passes on the model it currently
        // displays.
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
        void onItemClickListener(SchoolCircleDetailCommentListModel model);
    }
}
