/*
 * Shows the pictures of a school-circle detail entry, one ImageView per item, filled through Glide
 * from each model's img. The list is passed to the constructor and can be replaced with
 * setRecruitStudentList. Rows are recycled through a tagged ViewHolder, and a tapped picture's
 * model goes to the optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SchoolCircleDetailPicListModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolCircleDetailPicListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Used by reference; null yields zero items.
     */
    private List<SchoolCircleDetailPicListModel> mSchoolRecommendationList;
    private ItemClickListener itemClickListener;

    /**
     * The initial list is given here, so the adapter works without a later setter call.
     */
    public SchoolCircleDetailPicListAdapter(Context mContext, List<SchoolCircleDetailPicListModel> schoolRecommendationList) {
        this.mContext = mContext;
        this.mSchoolRecommendationList = schoolRecommendationList;
    }

    /**
     * Swaps the list only; whoever calls it must notify the attached view to redraw.
     */
    public void setRecruitStudentList(List<SchoolCircleDetailPicListModel> schoolRecommendationList) {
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
        // Returns null with no list; an out-of-range index throws from List.get.
        return mSchoolRecommendationList == null ? null : mSchoolRecommendationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position-based id, not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Each new cell inflates item_school_circle_detail_pic once; reused cells read the
        // ImageView back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_school_circle_detail_pic, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions stay below getCount, so the list cannot be null here.
        final SchoolCircleDetailPicListModel model = mSchoolRecommendationList.get(position);
        // Glide's placeholder accepts a drawable resource id or a Drawable, so model.img must be
        // one of those.
        Glide.with(mContext).load("").placeholder(model.img).into(viewHolder.iv_icon);
        // A new listener per bind keeps a reused cell reporting its current model.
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
        private ImageView iv_icon;
    }

    public interface ItemClickListener {
        void onItemClickListener(SchoolCircleDetailPicListModel model);
    }
}
