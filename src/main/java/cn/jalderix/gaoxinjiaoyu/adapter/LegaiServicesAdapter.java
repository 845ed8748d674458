/*
 * Binds a list of GxLegal entries to a RecyclerView, each row showing an image loaded by Glide and
 * a title. The list is given at construction. A single flfwClick callback, registered with
 * setOnClickListener, receives the tapped view and the row's position when the row's clickable
 * layout is pressed.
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
import cn.jalderix.gaoxinjiaoyu.model.GxLegal;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class LegaiServicesAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private flfwClick mFLFWClick;

    private List<GxLegal> gxLegals;

    public LegaiServicesAdapter(Context context, List<GxLegal> list) {
        mContext = context;
        gxLegals = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is ignored.
        View view = View.inflate(mContext, R.layout.legai_item, null);
        return new pullLegai(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        pullLegai legai = (pullLegai)holder;

        GxLegal model = gxLegals.get(position);

        // The image URL is the shared image_url prefix joined with the item's relative path.
        Glide.with(mContext)
                .load(HWCommon.image_url+model.getImage())
                .into(legai.iv_tx);

        legai.tv_title.setText(model.getTitle());


        // The position captured here is the one at bind time and is what the callback receives, so
        // callers should look the item up in the same list.
        legai.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFLFWClick!=null){
                    mFLFWClick.onClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder never reads a null list.
        if (gxLegals!=null&&gxLegals.size()>0){
            return gxLegals.size();
        }else {
            return 0;
        }
    }

    public interface flfwClick{
        void onClickListener(View view, int p);
    }

    public void setOnClickListener(flfwClick fc){
        mFLFWClick = fc;
    }

    private class pullLegai extends RecyclerView.ViewHolder{

        RelativeLayout rl_click;
        ImageView iv_tx;
        TextView tv_title;
        public pullLegai(View view) {
            super(view);
            rl_click = (RelativeLayout)view.findViewById(R.id.rl_click);
            iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
