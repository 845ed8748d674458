/*
 * Lists DataDownLoaBean download records in a BaseAdapter, sorted in the beans' natural order when
 * set, each row showing a title and a date built from the bean's update time. setData must run
 * before the list asks for rows, since getCount reads the list directly. getView inflates
 * item_infodownload_record for new rows, caches the title, date and row container in a ViewHolder
 * on the view tag, and binds a click on the container that hands the bean to the
 * OnItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class InfoDownloadRecordAdapter extends android.widget.BaseAdapter {

    List<DataDownLoaBean> data;

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ViewHolder holder = null;
    private Context context;

    public InfoDownloadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DataDownLoaBean> data) {
        this.data = data;
        // Collections.sort reorders the caller's own list in place using DataDownLoaBean's
        // compareTo, so the caller sees the new order as well.
        Collections.sort(this.data);
    }

    @Override
    public int getCount() {
        return data.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Passing the parent with attachToRoot false lets the row take layout parameters from
            // the ListView without being added to it here.
            view = LayoutInflater.from(context).inflate(R.layout.item_infodownload_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final DataDownLoaBean bean = data.get(i);

        holder.title.setText(bean.getTitle());
        holder.date.setText("日期：" + ms2DateOnlyDay(String.valueOf(bean.getUpdatetime())));
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.OnClick(bean);
            }
        });

        return view;
    }

    // converts a timestamp in seconds to a yyyy-MM-dd date
    public String ms2DateOnlyDay(String ms) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Long.valueOf(ms).longValue();
        // The seconds string is parsed as an int and widened with 1000L to milliseconds, e.g.
        // "1600000000" gives 1600000000000, then formatted in the device's default time zone.
        String str = formatter.format(new Date(Integer.parseInt(ms) * 1000L));
        return str;
    }

    public class ViewHolder {
        private TextView money;
        private TextView title;
        private TextView date;
        private LinearLayout item;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_DataDownload_title);
            date = (TextView) view.findViewById(R.id.item_datadownload_date);
            item = (LinearLayout) view.findViewById(R.id.item_datadownload_all);

        }
    }
    public interface OnItemClickListener {
        void OnClick(DataDownLoaBean bean);
    }
}
