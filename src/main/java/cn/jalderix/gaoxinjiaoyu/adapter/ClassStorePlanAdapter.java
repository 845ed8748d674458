/*
 * Reuses ClassPlanView to show VideoEntity rows, handing each item and the adapter's type string
 * to the view's refresh; the two-argument constructor leaves the type null.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.ClassPlanView;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassStorePlanAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    private String type;

    public ClassStorePlanAdapter(int layoutResId, @Nullable List<VideoEntity> data) {
        super(layoutResId, data);
    }

    public ClassStorePlanAdapter(int layoutResId, @Nullable List<VideoEntity> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Each bind refreshes the row's view with the item at that position, so the adapter keeps no
     * per-row state of its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        ClassPlanView mClassPlanView = helper.getView(R.id.mClassPlanView);
        mClassPlanView.refresh(item, type);
    }

}
