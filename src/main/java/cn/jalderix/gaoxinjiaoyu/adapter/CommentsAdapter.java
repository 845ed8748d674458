/*
 * Feeds a RecyclerView with comment rows showing nickname and creation time, from a list given at
 * construction and held by reference. Each row's holder finds its two text views once, and binding
 * formats the time before filling them in.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxComments;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<GxComments> gxComments;

    public CommentsAdapter(Context mContext, List<GxComments> gxComments){
        this.mContext = mContext;
        this.gxComments = gxComments;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout's root layout attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.comments_item, null);
        return new pullComments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            pullComments p = (pullComments) holder;
            GxComments mGxComments = gxComments.get(position);
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The value is taken as milliseconds since the epoch and printed as year-month-day
            // hour:minute in the device's default time zone.
            Date date = new Date( mGxComments.getCreatetime());
            String d = sd.format(date);
            p.tv_createtime.setText(d);
            p.tv_nickname.setText(mGxComments.getNickname());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, and an empty list also gives 0 through the same branch.
        return (gxComments!=null&&gxComments.size()>0?gxComments.size():0);
    }

    private class pullComments extends RecyclerView.ViewHolder{
        TextView tv_nickname;
        TextView tv_createtime;
        public pullComments(View itemView) {
            super(itemView);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_createtime = (TextView) itemView.findViewById(R.id.tv_createtime);
        }
    }
}
