/*
 * Shows a list of service entries in a RecyclerView. Each row shows a title, an intro, a
 * consultation count and an image that Glide loads from HWCommon.image_url plus the entry's image
 * path. The adapter keeps the list given to its constructor, and getItemCount tells RecyclerView
 * how many rows to bind. A tap on a row's click area goes to the flfwClick registered through
 * setOnClickListener, which receives the tapped entry itself.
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

public class TheLawFLFWAadapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<GxTheLaw.ServiceListBean> serviceList;
    private flfwClick mFLFWClick;

    public TheLawFLFWAadapter(Context context, List<GxTheLaw.ServiceListBean> serviceList){
        mContext = context;
        this.serviceList = serviceList;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated with no parent view. The holder looks up its child views once, so
        // binding only has to set values.
        View view = View.inflate(mContext, R.layout.flfw_item,null);
        pullFLFW pullFLFW1 = new pullFLFW(view);

        return pullFLFW1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         pullFLFW pullFLFW = (pullFLFW) holder;
         // This is final so the click listener below can hand over this same entry. The listener
         // field is read at tap time, so a listener set after binding still receives taps.
         final GxTheLaw.ServiceListBean serviceListBean =  serviceList.get(position);
         pullFLFW.tv_flfw_title.setText(serviceListBean.getTitle());
         pullFLFW.tv_flfw_content.setText(serviceListBean.getIntro());
         // A count of 12 shows as "12人咨询".
         pullFLFW.tv_flfw_zx.setText(serviceListBean.getViews()+"人咨询");
         pullFLFW.rl_click.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                if(mFLFWClick!=null){
                    mFLFWClick.onClickListener(v,serviceListBean);
                }
             }
         });

        Glide.with(mContext).load(HWCommon.image_url+serviceListBean.getImage()).into(pullFLFW.iv_icon);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs against a null list.
        if(serviceList==null||serviceList.size()<=0){
            return 0;
        }
        return serviceList.size();
    }

    private class pullFLFW extends RecyclerView.ViewHolder{

        TextView tv_flfw_title;
        TextView tv_flfw_content;
        TextView tv_flfw_zx;
        RelativeLayout rl_click;
        ImageView iv_icon;


        public pullFLFW(View itemView) {
            super(itemView);

            tv_flfw_title = (TextView) itemView.findViewById(R.id.tv_flfw_title);
            tv_flfw_content = (TextView)  itemView.findViewById(R.id.tv_flfw_content);
            tv_flfw_zx = (TextView)  itemView.findViewById(R.id.tv_flfw_zx);
            rl_click = (RelativeLayout)  itemView.findViewById(R.id.rl_click);
            iv_icon = (ImageView)  itemView.findViewById(R.id.iv_icon);
        }
    }

    public void setOnClickListener(flfwClick mFLFWClick) {
        this.mFLFWClick = mFLFWClick;
    }

    public interface flfwClick{
        void onClickListener(View view, GxTheLaw.ServiceListBean serviceListBean);
    }
}
