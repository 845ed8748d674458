/*
 * Backs a ListView-style widget with training courses, one row per course, each showing a
 * thumbnail, a title and a teacher line. The list arrives through setCourseList after
 * construction. Until then getCount returns 0, so getView is not called. A row click hands the
 * course object to the ItemClickListener, if one is set.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourse;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class TrainningCourseAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<GxTrainningCourse> courseList;
    private ItemClickListener itemClickListener;

    public TrainningCourseAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the reference only. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setCourseList(List<GxTrainningCourse> courseList) {
        this.courseList = courseList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return courseList == null ? 0 : courseList.size();
    }

    @Override
    public Object getItem(int i) {
        return courseList == null ? null : courseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the course's own id rather than the position.
        return courseList == null ? 0 : courseList.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused as it is. Only a fresh row is inflated, and it takes the
        // parent's layout params without being added to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trainning_course, viewGroup, false);
        }
        final GxTrainningCourse course = courseList.get(i);
        ImageView thumb = (ImageView) convertView.findViewById(R.id.img_thumb);
        // The brand placeholder shows while the image loads and also when loading fails.
        Glide.with(context).load(HWCommon.image_url + course.getImage()).placeholder(R.mipmap.icon_brand_null).error(R.mipmap.icon_brand_null).into(thumb);
        ((TextView)convertView.findViewById(R.id.text_title)).setText(course.getTitle());
        ((TextView)convertView.findViewById(R.id.text_teacher)).setText((course.getTeacher_name() != null ? course.getTeacher_name() : "") + "-" + (course.getTeacher_title() != null ? course.getTeacher_title() : ""));
        // The listener is replaced on every bind, so a recycled row reports the course it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(course);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClickListener(GxTrainningCourse course);
    }

}
