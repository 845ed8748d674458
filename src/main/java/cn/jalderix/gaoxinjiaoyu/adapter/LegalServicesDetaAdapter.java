/*
 * Feeds a RecyclerView with a fixed number of rows built from the deta_item layout, without any
 * backing data list. Each bound row only gets a click handler, which passes the view and position
 * to the detaClick callback set through setOnClickListener. The text and image views are found in
 * the holder, but nothing here sets them.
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

public class LegalServicesDetaAdapter extends RecyclerView.Adapter{
    private detaClick mDetaClick;
    private Context mContext;

    public LegalServicesDetaAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.deta_item,null);
        return new pullDeta(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        pullDeta pullDeta = (pullDeta)holder;
        // Each bind replaces the handler, so a recycled row reports its new position; with no
        // callback set, taps are ignored.
        pullDeta.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mDetaClick!=null){
                    mDetaClick.onClickListener(view,position);

                }
            }
        });
    }

    public void setOnClickListener(detaClick dc){
        mDetaClick = dc;
    }

    public interface detaClick{
        void onClickListener(View view,int p);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any data.
        return 10;
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
    private class pullDeta extends RecyclerView.ViewHolder{


        RelativeLayout rl_click;
        ImageView iv_icon;
        TextView tv_title,tv_content,tv_zx;
        public pullDeta(View view) {
            super(view);
            rl_click = (RelativeLayout) view.findViewById(R.id.rl_click);
            iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_c);
            tv_zx = (TextView) view.findViewById(R.id.tv_zx);

        }
    }


}
