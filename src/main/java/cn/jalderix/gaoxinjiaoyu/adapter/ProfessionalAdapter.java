/*
 * Lists JobtestListEntity items in a RecyclerView. Each row shows a constant title and the entry's
 * creation time formatted by DateTimeUtil.getTimes. A row tap passes only the clicked view, not
 * its position or entry, to the listener set with setOnItemClickListener. The list comes from the
 * constructor, is used by reference and must not be null, since getItemCount calls size on it
 * directly.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.JobtestListEntity;

import java.util.List;

/**
 * 我的测评 -> 职业测评适配器
 */

public class ProfessionalAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<JobtestListEntity> mJobtestListEntities;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public ProfessionalAdapter(Context mContext, List<JobtestListEntity> mJobtestListEntities) {
        this.mContext = mContext;
        this.mJobtestListEntities = mJobtestListEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_professional, null);
        pullProfessional professional = new pullProfessional(view);
        // The listener is attached to the inflated view itself. The holder returned below wraps
        // that same view, so the returned row keeps the listener.
        professional.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not null-checked, so setOnItemClickListener must be called before any row is
                // tapped.
                onItemClickListener.onItemClick(v);
            }
        });
        return new pullProfessional(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        pullProfessional professional = (pullProfessional) holder;
        JobtestListEntity jobtestListEntity = mJobtestListEntities.get(position);
        // Every entry shows the same fixed title.
        professional.tv_name.setText("职业测评");
        // createtime is passed unchanged to DateTimeUtil.getTimes, which decides its unit and
        // format.
        professional.tv_createTime.setText(DateTimeUtil.getTimes(jobtestListEntity.createtime));

    }

    @Override
    public int getItemCount() {
        return mJobtestListEntities.size();
    }

    private class pullProfessional extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_createTime;
        Button btn_status;
        public pullProfessional(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            btn_status = itemView.findViewById(R.id.btn_status);

        }
    }
}
