/*
 * Binds course entries to the rows of a RecyclerView. Each row shows an image from
 * HWCommon.image_url plus the entry's image path, a title, and labelled lines for teacher, start
 * date and duration. The adapter keeps the list passed to its constructor and reads it at bind
 * time. Taps on a row's click area go to the listClick registered with setOnClickListener, which
 * receives the row position rather than the entry.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxTheLaw;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class TheLawKCPXAdapter extends RecyclerView.Adapter {

     private Context mContext;
     private List<GxTheLaw.CourseListBean> courseList;
     private listClick mListClick;

    public TheLawKCPXAdapter(Context context, List<GxTheLaw.CourseListBean> courseList){
        mContext = context;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, and each holder finds its child views once in its
        // constructor.
        View view = View.inflate(mContext, R.layout.kcpx_layout,null);
        pullKCPX pullKCPX = new pullKCPX(view);
        return pullKCPX;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates pullKCPX holders.
        pullKCPX pullKCPX = (pullKCPX) holder;

        GxTheLaw.CourseListBean courseListBean = courseList.get(position);

        Glide.with(mContext).load(HWCommon.image_url+ courseListBean.getImage()).into(pullKCPX.iv_icon);
        pullKCPX.tv_thelaw_title.setText(courseListBean.getTitle());
        pullKCPX.tv_js.setText("讲师 ："+ courseListBean.getTeacher_name());
        pullKCPX.tv_time.setText("开课日期 ："+ courseListBean.getCourse_time());
        // Duration is shown in days, so a value of 3 reads "课时 ：3天".
        pullKCPX.tv_ks.setText("课时 ："+ courseListBean.getDuration()+"天");

        pullKCPX.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListClick!=null){
                    // Passes the position fixed when this row was bound, not the entry. The
                    // listener field is read at tap time, so it may be set after binding.
                    mListClick.onClickListener(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows, so onBindViewHolder is not reached with a null list.
        if(courseList==null||courseList.size()<=0){
            return 0;
        }
        return courseList.size();
    }

    private class pullKCPX extends RecyclerView.ViewHolder{

        ImageView iv_icon;
        TextView tv_thelaw_title;
        TextView tv_js;
        TextView tv_time;
        TextView tv_ks;
        RelativeLayout rl_click;
        TextView tv_jg;
        TextView tv_bm;

        public pullKCPX(View itemView) {
            super(itemView);

            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_thelaw_title = (TextView) itemView.findViewById(R.id.tv_thelaw_title);
            tv_js = (TextView) itemView.findViewById(R.id.tv_js);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_ks = (TextView) itemView.findViewById(R.id.tv_ks);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);

        }
    }


    public void setOnClickListener(listClick mListClick) {
        this.mListClick = mListClick;
    }

    public interface listClick{
        void onClickListener(View view, int position);
    }
}
