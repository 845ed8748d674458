/*
 * Binds a list of GxCourses into RecyclerView rows built from the kcpx_layout layout, loading each
 * course image with Glide from HWCommon.image_url joined with the item's image path and filling in
 * the title, teacher, start date and duration text. onCreateViewHolder wraps each inflated row in
 * a pullCourses holder that looks up its child views once, and onBindViewHolder refills those
 * views for whatever position the row is now showing. A tap on a row's rl_click area is passed,
 * with the bound course, to the listClick callback set through setOnClickListener; with no
 * callback set the tap does nothing.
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
import cn.jalderix.gaoxinjiaoyu.model.GxCourses;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class CoursesAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private listClick mListClick;

    private List<GxCourses> gxCourses;

    public CoursesAdapter(Context context, List<GxCourses> gxCourses) {
        this.mContext = context;
        this.gxCourses = gxCourses;
    }

    /**
     * Only the reference is swapped and no notify method is called here, so the rows keep their
     * old content until the RecyclerView is told to rebind.
     */
    public void setGxCourses(List<GxCourses> gxCourses) {
        this.gxCourses = gxCourses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.kcpx_layout, null);
        pullCourses pullCourses = new pullCourses(inflate);
        return pullCourses;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        pullCourses pullCourses = (CoursesAdapter.pullCourses) holder;
        GxCourses gxCourses = this.gxCourses.get(position);

        Glide.with(mContext).load(HWCommon.image_url + gxCourses.getImage()).into(pullCourses.iv_icon);
        pullCourses.tv_thelaw_title.setText(gxCourses.getTitle());
        // A null teacher name leaves the line blank instead of showing the label followed by
        // "null".
        pullCourses.tv_js.setText(gxCourses.getTeacher_name() == null ? "" : "讲师：" + gxCourses.getTeacher_name());
        pullCourses.tv_time.setText("开课日期 ：" + gxCourses.getCourse_time());
        pullCourses.tv_ks.setText("课时 ：" + gxCourses.getDuration() + "天");

        pullCourses.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListClick != null) {
                    mListClick.onClickListener(view, gxCourses);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be built and
        // attached before any data has arrived.
        if (gxCourses != null && gxCourses.size() > 0) {
            return gxCourses.size();
        }
        return 0;
    }

    public void setOnClickListener(listClick listClick) {
        this.mListClick = listClick;
    }

    private class pullCourses extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv_thelaw_title;
        TextView tv_js;
        TextView tv_time;
        TextView tv_ks;
        RelativeLayout rl_click;
        TextView tv_bm;
        TextView tv_jg;

        public pullCourses(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_thelaw_title = itemView.findViewById(R.id.tv_thelaw_title);
            tv_js = itemView.findViewById(R.id.tv_js);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_ks = itemView.findViewById(R.id.tv_ks);
            rl_click = itemView.findViewById(R.id.rl_click);

        }
    }

    public interface listClick {
        void onClickListener(View view, GxCourses gxCourses);
    }


}
