/*
 * Backs a list widget with training teachers, each row showing a rounded avatar, a name and a
 * title. setTeacherList supplies the data after the constructor has run. getCount returns 0 until
 * then, so getView only runs once a list is set. A row click passes that teacher to the
 * ItemClickListener, if one is set.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.GlideRoundTransform;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningTeacher;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class TrainningTeacherAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<GxTrainningTeacher> teacherList;
    private ItemClickListener itemClickListener;

    public TrainningTeacherAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the reference only. Calling notifyDataSetChanged is left to the caller.
     */
    public void setTeacherList(List<GxTrainningTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return teacherList == null ? 0 : teacherList.size();
    }

    @Override
    public Object getItem(int i) {
        return teacherList == null ? null : teacherList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids come from the teacher's id field, not from the position.
        return teacherList == null ? 0 : teacherList.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // A row is inflated only when no recycled row is offered. The parent supplies layout
            // params without the row being attached to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trainning_teacher, viewGroup, false);
        }
        final GxTrainningTeacher teacher = teacherList.get(i);
        ImageView avater = (ImageView) convertView.findViewById(R.id.img_avater);
        // Transformations run in array order, so the avatar is center-cropped first and then
        // passed through GlideRoundTransform with 30. image_head shows while the image loads and
        // when loading fails.
        Glide.with(context).load(HWCommon.image_url + teacher.getHead()).placeholder(R.mipmap.image_head).error(R.mipmap.image_head).transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context, 30)}).into(avater);
        ((TextView)convertView.findViewById(R.id.text_name)).setText(teacher.getName());
        ((TextView)convertView.findViewById(R.id.text_title)).setText(teacher.getTitle());
        // The listener is set again on each call, so a reused row reports its current teacher.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(teacher);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClickListener(GxTrainningTeacher teacher);
    }

}
