/*
 * Renders each DataDownLoaBean as a row with its title, update date, download count and price, and
 * reuses rows through a ViewHolder kept in the view's tag. Taps go to an optional OnBackItem with
 * the row index rather than the bean. The list is read directly at bind time, so the caller's
 * changes show once it notifies the adapter.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;

import java.util.List;

/**
 * ListView adapter for materials (资料下载). It shows the caller's list in its own order and reports
 * a tapped row by its position, so the caller reads the bean from the same list.
 */
public class DataDownloadAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<DataDownLoaBean> data;
    /**
     * Optional. While it is null, row taps do nothing.
     */
    private OnBackItem onBackItem;

    public DataDownloadAdapter(Context context, List<DataDownLoaBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnBackItem(OnBackItem onBackItem) {
        this.onBackItem = onBackItem;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated against the parent without attaching, so the layout's own params
        // apply. A recycled row takes its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_data_download, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DataDownLoaBean bean = data.get(i);

        holder.title.setText(bean.getTitle());
        // updatetime is in seconds. It is turned into a string and parsed back to a long, then
        // formatted as yyyy-MM-dd.
        holder.date.setText("日期：" + DateTimeUtil.getShortStrTime(String.valueOf(bean.getUpdatetime())));
        holder.downloads.setText("下载：" + bean.getDownloads() + "次");
        // 0 元资料免费
        boolean free = TextUtils.isEmpty(bean.getPrice()) || Float.parseFloat(bean.getPrice()) <= 0;
        // An empty price or any value at or below zero shows 免费. For example, "0.00" gives 免费 and
        // "12.5" gives ¥12.5. A price that is not numeric makes parseFloat throw
        // NumberFormatException.
        holder.price.setText(free ? "免费" : "¥" + bean.getPrice());
        // The listener is set again on every bind, so a recycled row reports its current index and
        // not the one it was first built for.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBackItem != null) {
                    onBackItem.backItem(i);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView title;
        private TextView date;
        private TextView downloads;
        private TextView price;
        private LinearLayout item;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_datadownload_title);
            date = (TextView) view.findViewById(R.id.item_datadownload_time);
            downloads = (TextView) view.findViewById(R.id.item_datadownload_count);
            price = (TextView) view.findViewById(R.id.item_datadownload_price);
            item = (LinearLayout) view.findViewById(R.id.item_datadownload_body);
        }
    }

    public interface OnBackItem {
        void backItem(int pos);
    }
}
