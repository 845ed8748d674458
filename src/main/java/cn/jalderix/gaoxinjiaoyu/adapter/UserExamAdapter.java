/*
 * Lists a user's exam papers from a fastjson JSONArray. Each element is a JSONObject with name,
 * createtime, status, answer_num and question_num. getView reuses rows through a ViewHold kept in
 * the view's tag, then sets the title, a formatted time, a coloured status label and an
 * answered-of-total count. Item ids are simply the positions.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.utils.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class UserExamAdapter extends android.widget.BaseAdapter {
    JSONArray data;
    Context context;
    public UserExamAdapter(JSONArray data, Context context){
        this.data = data;
        this.context = context;
    }
    @Override
    public int getCount() {
        // getCount reads the array directly, so the array given to the constructor must not be
        // null.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject json = data.getJSONObject(position);
        ViewHold vh;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_paper_userexam_activity, null);
            vh = new ViewHold(convertView);
            // The holder is stored in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(vh);
        }else{
            vh = (ViewHold) convertView.getTag();
        }
        vh.title.setText(json.getString("name"));
        // createtime is in seconds
        vh.time.setText(DateUtil.tampToDate(json.getLong("createtime")*1000L, "yyyy-MM-dd HH:mm:ss"));
        // Each status sets the text, text colour and background together. A status outside 0 to 2
        // leaves the text empty and keeps whatever colour and background the view already had.
        String statu = "";
        switch (json.getIntValue("status")){
            case 0:
                statu = "未开始";
                vh.status.setTextColor(ContextCompat.getColor(context, R.color.userexam_statu_2));
                vh.status.setBackgroundResource(R.drawable.userexam_status_2);
                break;
            case 1:
                statu = "做题中";
                vh.status.setTextColor(ContextCompat.getColor(context, R.color.userexam_statu_1));
                vh.status.setBackgroundResource(R.drawable.userexam_status_1);
                break;
            case 2:
                statu = "已提交";
                vh.status.setTextColor(ContextCompat.getColor(context, R.color.userexam_statu_3));
                vh.status.setBackgroundResource(R.drawable.userexam_status_3);
                break;
        }
        vh.status.setText(statu);
        // With answer_num 3 and question_num 10 this reads "完成：3/10". getIntValue gives 0 for a
        // missing key.
        vh.process.setText(String.format("完成：%d/%d",json.getIntValue("answer_num"),json.getIntValue("question_num")));
        return convertView;
    }

    /**
     * Caches the four text views of one row.
     */
    class ViewHold{
        View v;

        TextView title;
        TextView status;
        TextView time;
        TextView process;

        public ViewHold(View v){
            this.v = v;
            title = (TextView) v.findViewById(R.id.title);
            status = (TextView) v.findViewById(R.id.statu);
            time = (TextView) v.findViewById(R.id.time);
            process = (TextView) v.findViewById(R.id.process);
        }
    }
}
