/*
 * Shows exam entries held in a fastjson JSONArray through a BaseAdapter, one row per array
 * element. getView reuses a recycled row when it gets one, reading its ViewHold from the view tag,
 * and otherwise inflates item_paper_examlist and binds a new holder with ButterKnife. Each row
 * shows the entry's name, its full creation time, and a line with the creation date plus the
 * finish date when one is set.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.utils.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ExamListAdapter extends android.widget.BaseAdapter {
    JSONArray data;
    Context context;
    int page = 1;
    int type = 1;
    int level = 1;

    int pageSize = 20;

    public ExamListAdapter(JSONArray data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The array is read without a null check, so the adapter must be given a non-null
        // JSONArray before its list asks for rows.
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
        JSONObject jsonObject = data.getJSONObject(i);
        ViewHold hold = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_paper_examlist, null);
            hold = new ViewHold(view);
            view.setTag(hold);
        } else hold = (ViewHold) view.getTag();

        hold.title.setText(jsonObject.getString("name"));
        // createtime and finishtime are scaled by 1000 before DateUtil.tampToDate formats them,
        // e.g. a stored 1600000000 is passed on as 1600000000000.
        hold.time.setText(DateUtil.tampToDate(jsonObject.getLong("createtime") * 1000, "yyyy-MM-dd HH:mm:ss"));
        long finishtime = jsonObject.getLong("finishtime");
        String createDate = DateUtil.tampToDate(jsonObject.getLong("createtime") * 1000, "yyyy-MM-dd");

        // a finish time of 0 means the exam has not been finished yet
        String start = "";
        if (finishtime == 0) {
            start = String.format("开始时间：%s", createDate);
        } else {
            start = String.format("开始时间：%s" + "   完成时间：%s",
                    createDate, DateUtil.tampToDate(jsonObject.getLong("finishtime") * 1000, "yyyy-MM-dd"));
        }

        hold.starttime.setText(start);
        return view;

    }



    class ViewHold {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.starttime)
        TextView starttime;

        ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
