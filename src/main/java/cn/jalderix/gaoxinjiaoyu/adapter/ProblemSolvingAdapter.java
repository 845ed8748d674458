/*
 * Gives a RecyclerView exactly one fixed row, inflated from a layout with no data bound to it.
 * Tapping the row's clickable area passes the view and the position to the listener set through
 * setProblemClick.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalderix.gaoxinjiaoyu.R;

public class ProblemSolvingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private onClickList mClickList;

    public ProblemSolvingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.problem_solving_item, null);
        return new pullProblem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        pullProblem problem = (pullProblem) holder;
        problem.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the click happens, so the listener can be set after the row is
                // bound.
                if (mClickList != null) {
                    mClickList.setOnClickList(v, position);
                }
            }
        });
    }

    //常见疑问解答
    public void setProblemClick(onClickList mClickList) {
        this.mClickList = mClickList;
    }

    public interface onClickList {
        void setOnClickList(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Always one row, independent of any data.
        return 1;
    }

    private class pullProblem extends RecyclerView.ViewHolder {
        LinearLayout ll_click;
        public pullProblem(View itemView) {
            super(itemView);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }
}
