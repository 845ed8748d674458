/*
 * Read-only list of sign-up records, with no click handling. Each row shows the record's title,
 * remark and sign-up time. The list comes in through a setter that does not redraw, and a null
 * list counts as zero rows. Views are cached in a ViewHolder kept in the row's tag.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SignUpRecordListModel;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

/**
 * 报名记录列表：名称、备注、报名时间。
 */
public class SignUpRecordListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<SignUpRecordListModel> signUpRecordList;

    public SignUpRecordListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers need to call notifyDataSetChanged after this for the list to redraw.
     */
    public void setSignUpRecordList(List<SignUpRecordListModel> signUpRecordList) {
        this.signUpRecordList = signUpRecordList;
    }

    @Override
    public int getCount() {
        return signUpRecordList == null ? 0 : signUpRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return signUpRecordList == null ? null : signUpRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent. The three lookups happen once per new row view.
            convertView = View.inflate(mContext, R.layout.item_sign_up_record_list, null);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SignUpRecordListModel model = signUpRecordList.get(position);
        viewHolder.tv_title.setText(model.getTitle());
        viewHolder.tv_content.setText(model.getRemark());
        // createtime is in seconds. Multiplied by 1000L it becomes long milliseconds, so a value
        // such as 1600000000 cannot overflow int arithmetic before it is formatted as yyyy-MM-dd
        // HH:mm:ss.
        viewHolder.tv_time.setText("报名时间：" + DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_time;
    }
}
