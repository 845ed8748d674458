/*
 * Lists ExcellentAnswerModel entries in a BaseAdapter, each row showing the source, date, title,
 * brief text and comment count read straight from the model's fields. The data and the click
 * callback are supplied after construction through setExcellentAnswerList and
 * setItemClickListener, and getCount and getItem treat a missing list as empty. getView inflates
 * item_excellent_answer only when no recycled row is given, caches the five TextViews in a
 * ViewHolder kept as the view tag, and on each call rebinds the text and a click listener that
 * passes the row's model to the callback.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.ExcellentAnswerModel;

import java.util.List;

/********************

 * 优秀答案列表Adapter

 ***********************/

public class ExcellentAnswerListAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<ExcellentAnswerModel> mList;
    private ItemClickListener itemClickListener;

    /********************

     * Adapter的构造方法

     ***********************/

    public ExcellentAnswerListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /********************

     * 设置优秀答案列表的数据

     ***********************/
    public void setExcellentAnswerList(List<ExcellentAnswerModel> mList) {
        // The list reference is kept as is and nothing is notified, so the ListView shows the new
        // entries only after notifyDataSetChanged.
        this.mList = mList;
    }

    /********************

     * 接口回调Item点击事件

     ***********************/
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_excellent_answer, null);
            holder.tv_source = view.findViewById(R.id.tv_source);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.tv_brief = view.findViewById(R.id.tv_brief);
            holder.tv_comment_number = view.findViewById(R.id.tv_comment_number);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The list is read here without the null check used in getCount; the ListView only asks
        // for rows when getCount is above zero, which needs a non-null list.
        final ExcellentAnswerModel model = mList.get(position);
        holder.tv_source.setText(model.source);
        holder.tv_date.setText(model.date);
        holder.tv_title.setText(model.title);
        holder.tv_brief.setText(model.brief);
        holder.tv_comment_number.setText(model.comment_number);

        // The click listener is replaced on every bind so a reused row passes the model it now
        // displays; a missing callback makes the tap a no-op.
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
        private TextView tv_source;
        private TextView tv_date;
        private TextView tv_title;
        private TextView tv_brief;
        private TextView tv_comment_number;
    }

    /********************

     * 点击监听回调
     ***********************/

    public interface ItemClickListener {
        void onItemClickListener(ExcellentAnswerModel excellentAnswerModel);
    }
}
