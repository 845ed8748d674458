/*
 * Shows GxMessage entries, each row giving the title, the creation time as a date, and the view
 * count. Context and list come from the project's generic BaseAdapter, which also supplies
 * getPositionItem. No ViewHolder is kept, so each TextView is looked up again on every bind.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxMessage;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

/**
 * 我的消息适配器
 */

public class MessageAdapter extends BaseAdapter<GxMessage> {
    private ItemClickListener itemClickListener;
    public MessageAdapter(Context context, List list) {
        super(context, list);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply while the list attaches the row itself.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.message_item, parent, false);

        }
        final GxMessage message = getPositionItem(position);


        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(message.getTitle());
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        // The creation time is taken as seconds and scaled to milliseconds; for example 1500000000
        // becomes 1500000000000 before formatting.
        String msEx = DateUtil.tampToDate(Long.valueOf(message.getCreatetime()) * 1000, "yyyy-MM-dd HH:mm:ss");
        tv_time.setText(msEx);

        TextView tv_sum = (TextView) view.findViewById(R.id.tv_sum);
        String sum = "浏览数：" + String.valueOf(message.getViews());
        tv_sum.setText(sum);

        // Set on every bind so the tap reports the message this row shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClickListener(message);
                }
            }
        });
        return view;
    }

    public interface ItemClickListener{
        void onItemClickListener(GxMessage message);
    }
}
