/*
 * Lists ExamRecordListModel records in a BaseAdapter, showing each record's name, its full
 * creation time and a start-date line taken from that same creation timestamp. The list and the
 * click callback are set after construction through setExamRecordList and setItemClickListener,
 * and getCount and getItem treat a missing list as empty. getView inflates item_exam_record_list
 * only when no recycled row is offered, caches its three TextViews in a ViewHolder kept as the
 * view tag, then rebinds the text and attaches a click listener that passes the row's model to the
 * callback.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.ExamRecordListModel;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

/********************

 * 考试记录Adapter

 ***********************/

public class ExamRecordListAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<ExamRecordListModel> mRecruitStudentList;
    private ItemClickListener itemClickListener;

    /********************

     * Adapter的构造方法

     ***********************/

    public ExamRecordListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /********************

     * 设置考试记录列表的数据

     ***********************/
    public void setExamRecordList(List<ExamRecordListModel> mRecruitStudentList) {
        // Only the reference is stored and the ListView is not notified, so the caller needs
        // notifyDataSetChanged for the new rows to appear.
        this.mRecruitStudentList = mRecruitStudentList;
    }

    /********************

     * 接口回调Item点击事件

     ***********************/
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mRecruitStudentList == null ? 0 : mRecruitStudentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecruitStudentList == null ? null : mRecruitStudentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_exam_record_list, null);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.tv_begin_time = view.findViewById(R.id.tv_begin_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final ExamRecordListModel model = mRecruitStudentList.get(position);
        // The L suffix makes the multiplication long even if the getter returns an int, so a
        // seconds value such as 1600000000 becomes 1600000000000 without overflowing.
        holder.tv_time.setText(DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.tv_title.setText(model.getName());
        holder.tv_begin_time.setText("开始时间：" + DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd"));

        // A fresh listener is set on every bind so a recycled row reports the model it shows now,
        // not the one it first held; the callback field is read at click time, so a callback set
        // later still takes effect.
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
        private TextView tv_time;
        private TextView tv_title;
        private TextView tv_begin_time;
    }

    /********************

     * 点击监听回调
     ***********************/

    public interface ItemClickListener {
        void onItemClickListener(ExamRecordListModel contractorModel);
    }
}
