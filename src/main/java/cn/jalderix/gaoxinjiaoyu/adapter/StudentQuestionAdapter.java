/*
 * Lists StudentQuestionEntity rows with an avatar, nickname, title and creation time, and caches
 * the four views in a ViewHolder held in each row's tag. Avatars load through Glide from a base
 * URL joined with the entity's head path. Taps pass the entity itself to an optional
 * ItemClickListener. A null list shows no rows.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionEntity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * List of the questions students asked: head, nickname, title and date.
 * setmStudentQuestionEntities only replaces the reference, so callers must call
 * notifyDataSetChanged to redraw.
 */
public class StudentQuestionAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<StudentQuestionEntity> mStudentQuestionEntities;
    /**
     * Read when a row is tapped, so it can be set after the list is shown.
     */
    private ItemClickListener itemClickListener;

    public StudentQuestionAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setmStudentQuestionEntities(List<StudentQuestionEntity> studentQuestionEntities) {
        this.mStudentQuestionEntities = studentQuestionEntities;
    }

    @Override
    public int getCount() {
        return null == mStudentQuestionEntities ? 0 : (mStudentQuestionEntities.size());
    }

    @Override
    public Object getItem(int position) {
        return null == mStudentQuestionEntities ? null : (mStudentQuestionEntities.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Only new rows inflate and find their views. Recycled rows reuse the tagged holder,
            // so the lookups run once per row view.
            convertView = View.inflate(mContext, R.layout.item_student_question, null);
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final StudentQuestionEntity entity = mStudentQuestionEntities.get(position);
        viewHolder.tv_name.setText(entity.nickname);
        viewHolder.tv_title.setText(entity.title);
        // createtime is in seconds and is shown as yyyy-MM-dd HH:mm.
        viewHolder.tv_time.setText(DateTimeUtil.getTimes(entity.createtime));
        // head is appended to HWCommon.image_url to form the address. The touxiang drawable shows
        // while the image loads and again if the load fails. A new request on a recycled ImageView
        // replaces the old one.
        Glide.with(mContext).load(HWCommon.image_url + entity.head).placeholder(R.drawable.touxiang)
                .error(R.drawable.touxiang).into(viewHolder.iv_head);
        // Bound again on each call, so a recycled row reports the entity at its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(entity);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_time;
    }

    public interface ItemClickListener {
        void onItemClickListener(StudentQuestionEntity studentQuestionEntity);
    }
}
