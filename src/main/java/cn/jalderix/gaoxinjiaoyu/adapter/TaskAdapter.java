/*
 * RecyclerView adapter built on BaseQuickAdapter that hands each TaskEntity to the TaskView in its
 * row, which draws it.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.TaskView;
import cn.jalderix.gaoxinjiaoyu.model.TaskEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each TaskEntity through the row's TaskView.
 */
public class TaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    /**
     * The row layout must contain a TaskView with the id mTaskView. data may be null.
     */
    public TaskAdapter(int layoutResId, @Nullable List<TaskEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskEntity item) {
        TaskView mTaskView = helper.getView(R.id.mTaskView);
        // Runs on every bind, including recycled rows, so the view is redrawn from this item each
        // time.
        mTaskView.refresh(item);
    }
}
