/*
 * Lists consultation records with title, person and date, from ConsultRecordListModel items set
 * after construction. Rows are recycled with a ViewHolder stored in the tag, where the tv_time
 * field holds the view with id tv_date. Each tap passes the row's model to the optional
 * ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.ConsultRecordListModel;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

public class ConsultRecordListAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<ConsultRecordListModel> mRecruitStudentList;

    public ConsultRecordListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Swaps the list reference only; the adapter does not notify, so the caller must trigger the
     * redraw.
     */
    public void setConsultRecordList(List<ConsultRecordListModel> list) {
        this.mRecruitStudentList = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        return null == mRecruitStudentList ? 0 : (mRecruitStudentList.size());
    }

    @Override
    public Object getItem(int position) {
        return null == mRecruitStudentList ? null : (mRecruitStudentList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final ConsultRecordListModel model;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_consult_record_list, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        model = mRecruitStudentList.get(position);

        viewHolder.tv_title.setText(model.getTitle());
        // Each text is the field value appended to a fixed label prefix.
        viewHolder.tv_person.setText("咨询人：" + model.getUsername());
        // createtime is scaled by 1000 to milliseconds before formatting as year-month-day; the L
        // suffix does the multiplication in long, so even an int value such as 1,700,000,000
        // becomes 1,700,000,000,000 instead of overflowing.
        viewHolder.tv_time.setText("咨询日期：" + DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd"));
        // Rebound on every call so a reused row reports the record it currently shows.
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


    class ViewHolder {
        private TextView tv_title;
        private TextView tv_person;
        private TextView tv_time;
    }

    public interface ItemClickListener {
        void onItemClickListener(ConsultRecordListModel model);
    }
}
