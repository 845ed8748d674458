/*
 * Renders a JSON array of mock exam entries. Each row shows the name with its difficulty and a
 * score, plus a right-hand button whose style and text depend on the entry's status and its
 * payment or authorisation flags. Tapping the button builds an Intent with level and type copied
 * from the host Activity's own Intent, plus the status. It then opens either QuestionActivity or
 * BuyActivity through startActivityForResult with request code 1, so results return to that
 * Activity. The array is used by reference, and getCount calls size on it, so it must not be null.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.BuyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MockExamAdapter extends android.widget.BaseAdapter{
    JSONArray data;
    Activity context;
    
    public MockExamAdapter(JSONArray data,Activity context){
        this.data = data;
        this.context = context;
    }
    
    boolean isauth=false;
    @Override
    public int getCount() {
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
    public View getView(int position,View v, ViewGroup parent) {
        final JSONObject obj = data.getJSONObject(position);
        final ViewHold hold;
        if(null==v){
            v = View.inflate(context, R.layout.item_paper_mockexam_activity, null);
            hold = new ViewHold(v);
            v.setTag(hold);
        }else{
            hold = (ViewHold)v.getTag();
        }
        // Name and difficulty come from the entry, but the score is always the fixed text 200.
        // Html.fromHtml turns the br into a line break and renders the second line smaller.
        hold.content.setText(Html.fromHtml(String.format("%s<br /><small>难度:%s   分数:%s</small>", 
                obj.getString("name"),obj.getString("difficulty"),"200")));
        // Only statuses 0, 1 and 2 restyle the button; any other value leaves the background,
        // color and text that a recycled row last had.
        final int status = obj.getIntValue("status");
        switch(status){
        case 0:
            // An entry counts as available when is_pay is above zero or is_auth equals 1.
            // getIntValue reads a missing key as 0, so an entry with neither flag gets the
            // purchase style.
            if(  obj.getIntValue("is_pay")>0 || obj.getIntValue("is_auth")==1 ){
                hold.right.setBackgroundResource(R.drawable.mnks_btn_3);
                hold.right.setTextColor( ContextCompat.getColor(context, R.color.mnks_btn_3) );
                hold.right.setText("未开始");
            }else{
                hold.right.setBackgroundResource(R.drawable.mnks_btn_1);
                hold.right.setTextColor( ContextCompat.getColor(context, R.color.mnks_btn_1) );
                hold.right.setText("购买");
            }
            break;
        case 1:
            hold.right.setBackgroundResource(R.drawable.mnks_btn_2);
            hold.right.setTextColor( ContextCompat.getColor(context, R.color.mnks_btn_2) );
            hold.right.setText("答题中");
            break;
        case 2:
            hold.right.setBackgroundResource(R.drawable.mnks_btn_4);
            hold.right.setTextColor( ContextCompat.getColor(context, R.color.mnks_btn_4) );
            hold.right.setText("已提交");
            break;
        }
        // Replaced on each bind; it captures this row's obj and status.
        hold.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // level and type default to 1 when the host Activity's Intent lacks them.
                intent.putExtra("level", context.getIntent().getIntExtra("level", 1));
                intent.putExtra("type", context.getIntent().getIntExtra("type", 1));
                intent.putExtra("status", status);
                
                // The target is chosen from the entry again. For example, status 0 with is_pay 0
                // and is_auth 1 opens QuestionActivity with the id, while status 0 with both flags
                // 0 opens BuyActivity with the whole entry as a JSON string. Statuses 1 and 2
                // always open QuestionActivity with the id.
                switch(obj.getIntValue("status")){
                case 0:
                    if(  obj.getIntValue("is_pay")>0 || obj.getIntValue("is_auth")==1 ){
                        intent.putExtra("id", obj.getString("id"));
                        intent.setClass(context, QuestionActivity.class);
                    }else{
                        intent.putExtra("data", obj.toJSONString());
                        intent.setClass(context, BuyActivity.class);
                    }
                    break;
                case 1:
                    intent.putExtra("id", obj.getString("id"));
                    intent.setClass(context, QuestionActivity.class);
                    break;
                case 2:
                    intent.putExtra("id", obj.getString("id"));
                    intent.setClass(context, QuestionActivity.class);
                    break;
                }
                context.startActivityForResult(intent, 1);
            }
        });
        return v;
    }
    /**
     * Caches the two TextViews, which are looked up once per inflated row.
     */
    class ViewHold{
        TextView right,content;
        View v;
        public ViewHold(View v){
            this.v=v;
            right  = (TextView)v.findViewById(R.id.right);
            content = (TextView)v.findViewById(R.id.content);
        }
    }
}
