/*
 * Shows a grid of answer-card squares from a JSON array, one square per element, whose background
 * follows the element's integer "status" and whose text is its "sort" field. The array and context
 * are kept as given, so the count always follows the array's current size.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.views.SquareTextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AnswerCardAdapter extends android.widget.BaseAdapter {
    JSONArray data;

    Context context;

    public AnswerCardAdapter(JSONArray data, Context context) {
        this.data = data;
        this.context = context;
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        SquareTextView convertView1 = null;
        JSONObject json =  data.getJSONObject(position);
        // A recycled view is reused as it is; it must be a SquareTextView, since both branches
        // cast to that type.
        if(convertView == null) {
            convertView1 = (SquareTextView) View.inflate(this.context, R.layout.view_examresult_square,null);
        } else {
            convertView1 = (SquareTextView) convertView;
        }
        int status = json.getIntValue("status");
        // Statuses 0, 2, 3 and 4 each pick a drawable, and a missing status is read as 0 by
        // getIntValue; any other value sets no background, so a reused square keeps the one it
        // last had.
        switch(status){
            case 0:
                convertView1.setBackgroundResource(R.drawable.square_unanswer);
                break;
            case 2:
                convertView1.setBackgroundResource(R.drawable.square_right);
                break;
            case 3:
                convertView1.setBackgroundResource(R.drawable.square_erro);
                break;
            case 4:
                convertView1.setBackgroundResource(R.drawable.square_desc);
                break;
        }
        convertView1.setText(json.getString("sort"));
        return convertView1;
    }
}
