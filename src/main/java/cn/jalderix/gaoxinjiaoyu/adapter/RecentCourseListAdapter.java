/*
 * Shows recent courses as rows in an Android list: an icon loaded through Glide, then the title,
 * lecturer, start date, class hours, price and signup count. The caller builds the adapter with a
 * Context and passes a list through setRecentCourceList, and may also set an ItemClickListener.
 * getCount and getItem read that shared list. getView binds one row from it and forwards taps on
 * the row to the listener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.RecentCourseListModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecentCourseListAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and as the context for Glide requests.
     */
    private Context mContext;
    /**
     * Held by reference and not copied; getCount treats a null list as empty.
     */
    private List<RecentCourseListModel> mRecentCourseList;
    private ItemClickListener itemClickListener;

    public RecentCourseListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so an attached list widget
     * redraws only when the caller triggers it.
     */
    public void setRecentCourceList(List<RecentCourseListModel> recentCourceList) {
        this.mRecentCourseList = recentCourceList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mRecentCourseList == null ? 0 : mRecentCourseList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null when no list is set; an index outside the list throws
        // IndexOutOfBoundsException from List.get.
        return mRecentCourseList == null ? null : mRecentCourseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when rows are inserted or
        // removed ahead of it.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflating and findViewById run only for a brand-new row; a recycled row gets its
        // ViewHolder back from the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_recent_course_list, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_lecturer = (TextView) convertView.findViewById(R.id.tv_lecturer);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_class_hour = (TextView) convertView.findViewById(R.id.tv_class_hour);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_person_number = (TextView) convertView.findViewById(R.id.tv_person_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Needs no null check, because the list widget only asks for positions below getCount,
        // which is 0 while the list is null.
        final RecentCourseListModel model = mRecentCourseList.get(position);
        // Glide's Integer overload treats the value as an Android resource id.
        Glide.with(mContext).load(Integer.valueOf(model.imgIcon)).into(viewHolder.iv_icon);
        viewHolder.tv_title.setText(model.title);
        // The labels read "Lecturer:", "Start date:" and "Class hours:". String concatenation
        // turns a null field into the text "null", so a missing lecturer shows "讲师：null".
        viewHolder.tv_lecturer.setText("讲师：" + model.lecturer);
        viewHolder.tv_date.setText("开课日期：" + model.date);
        viewHolder.tv_class_hour.setText("课时：" + model.class_hour);
        viewHolder.tv_price.setText("¥ " + model.price);
        // Reads "N people have signed up"; with personNumber 12 it shows "已有12人报名".
        viewHolder.tv_person_number.setText("已有"+model.personNumber+"人报名");
        // A fresh listener is set on every bind, so a recycled view reports the model of the row
        // it now shows, captured through the final local.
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

    /**
     * Caches the row's child views so findViewById runs once for each inflated row.
     */
    class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_lecturer;
        private TextView tv_date;
        private TextView tv_class_hour;
        private TextView tv_price;
        private TextView tv_person_number;
    }

    public interface ItemClickListener {
        void onItemClickListener(RecentCourseListModel model);
    }
}
