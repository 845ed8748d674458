/*
 * Fills RecyclerView rows with note entries, each showing a date, a title, a view count and its
 * first image. onBindViewHolder formats the creation time as year-month-day, trims a comma-joined
 * image field down to its first path, and loads that path from HWCommon.image_url with Glide. Row
 * taps go to the theNotesClick set through setOnClickListener, together with the row position. The
 * adapter reads the list passed to its constructor directly.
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
import cn.jalderix.gaoxinjiaoyu.model.GxTheNotes;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TheNotesAdapter  extends RecyclerView.Adapter{

     private Context mContext;
     private List<GxTheNotes> gxTheNotes;
     private theNotesClick mTheNotesClick;

    public TheNotesAdapter(Context context, List<GxTheNotes> gxTheNotes){
        mContext = context;
        this.gxTheNotes = gxTheNotes;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.thenotes_item,null);

        pullTheNotes pullTheNotes = new pullTheNotes(view);

        return pullTheNotes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        pullTheNotes pullTheNotes = (pullTheNotes)holder;
        GxTheNotes gxTheNotes1 = gxTheNotes.get(position);

        // A new formatter is built on every bind. createtime is passed to Date, which reads it as
        // milliseconds since the epoch.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//设置时间显示格式
        String str=sdf.format(new Date(gxTheNotes1.getCreatetime()));

        String image = gxTheNotes1.getImage();

        // only the first of several comma-separated images is shown
        if(gxTheNotes1.getImage()!=null&&(gxTheNotes1.getImage().indexOf(",")>=0)){
            // For "a.jpg,b.jpg", indexOf gives 5, so substring(0,5) is "a.jpg". A field with no
            // comma, or a null field, is used as it stands.
            image = gxTheNotes1.getImage().substring(0,gxTheNotes1.getImage().indexOf(","));
        }

        Glide.with(mContext).load(HWCommon.image_url+image).into(pullTheNotes.iv_icon);
        pullTheNotes.tv_title.setText(gxTheNotes1.getTitle());
        pullTheNotes.tv_createtime.setText(str);
        pullTheNotes.tv_views.setText(gxTheNotes1.getViews());
        pullTheNotes.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is read at tap time, so it may be registered after rows are bound.
                // With no listener set, taps do nothing.
                if(mTheNotesClick!=null){
                    mTheNotesClick.onClick(v,position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero rows for a null list keeps onBindViewHolder from indexing into it.
        if(gxTheNotes==null||gxTheNotes.size()<=0){
            return 0;
        }
        return gxTheNotes.size();
    }

    private class pullTheNotes extends RecyclerView.ViewHolder{


        RelativeLayout rl_click;
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_createtime;
        TextView tv_views;

        public pullTheNotes(View itemView) {
            super(itemView);

            // Views are found once per holder here, so binding only updates them.
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_views = (TextView) itemView.findViewById(R.id.tv_views);
            tv_createtime = (TextView) itemView.findViewById(R.id.tv_createtime);

        }
    }

    public void setOnClickListener(theNotesClick mTheNotesClick) {

        this.mTheNotesClick = mTheNotesClick;

    }

    public interface theNotesClick{
        void onClick(View view,int position);
    }

}
