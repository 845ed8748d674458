/*
 * Shared list adapter for purchase records of any PurchaseRecord subtype. Each row shows the
 * title, the price with a ¥ sign and the purchase time. Tapping a row passes its model to
 * onItemClick, which does nothing here and is overridden by subclasses to forward the tap.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseRecord;
import cn.jalderix.global.utils.DateUtil;

import java.util.List;

/**
 * 购买记录列表：每行显示名称、价格和购买时间，点击交给 onItemClick。
 */
public class PurchaseRecordListAdapter<T extends PurchaseRecord> extends android.widget.BaseAdapter {
    private Context mContext;
    private List<T> mList;

    public PurchaseRecordListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only assigns the list. Call notifyDataSetChanged afterwards to redraw.
     */
    public void setList(List<T> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_purchase_record, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T model = mList.get(position);
        holder.tv_title.setText(model.getTitle());
        holder.tv_price.setText("¥" + model.getTotal_price());
        // createtime is in seconds. Multiplying by 1000L makes it long milliseconds, so 1500000000
        // becomes 1500000000000 with no int overflow.
        holder.tv_time.setText("购买时间：" + DateUtil.tampToDate(model.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // The listener is rebound on each call because rows are recycled. The model captured here
        // is the one for this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(model);
            }
        });
        return convertView;
    }

    protected void onItemClick(T model) {
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_time;
    }
}
