/*
 * Lists MasterApplyModel records as check-in rows, each with a fixed title, the remark with the
 * teacher in full-width parentheses, and the creation time formatted as a date. The list and the
 * click listener are both set after construction. Rows are recycled through a ViewHolder kept in
 * the view tag, and a tap passes the row's model to the listener if one is set.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.MasterApplyModel;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

public class MasterApplyListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<MasterApplyModel> masterApplyModelList;
    private ItemClickListener itemClickListener;

    public MasterApplyListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only the reference is stored; a null list yields zero rows, and the adapter is not notified
     * here.
     */
    public void setMasterApplyModelList(List<MasterApplyModel> masterApplyModelList){
        this.masterApplyModelList = masterApplyModelList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return masterApplyModelList == null ? 0 : masterApplyModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return masterApplyModelList == null ? null : masterApplyModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_sign_up_record_list, null);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final MasterApplyModel model = masterApplyModelList.get(position);
        // Every row gets the same constant title, whatever the model holds.
        viewHolder.tv_title.setText("签到成功");
        viewHolder.tv_content.setText(String.format("%s（%s）", model.getRemark(), model.getTeacher()));
        // getCreatetime is treated as seconds and multiplied by 1000L to get milliseconds before
        // formatting; for example 1500000000 becomes 1500000000000. The long literal keeps the
        // product in long arithmetic.
        viewHolder.tv_time.setText("签到时间：" + DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // Replaced on every bind so a recycled view reports its current model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClickListener(model);
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_time;
    }

    public interface ItemClickListener{
        void onItemClickListener(MasterApplyModel model);
    }
}
