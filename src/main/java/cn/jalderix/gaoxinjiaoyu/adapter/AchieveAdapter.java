/*
 * Binds each AchieveEntity in the list to the AchieveView inside its row layout; the base quick
 * adapter inflates the given layout and calls convert for each visible position, and all drawing
 * of the item is left to AchieveView.refresh.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.AchieveView;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AchieveAdapter extends BaseQuickAdapter<AchieveEntity, BaseViewHolder> {
    public AchieveAdapter(int layoutResId, @Nullable List<AchieveEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchieveEntity item) {
        AchieveView mAchieveView = helper.getView(R.id.mAchieveView);
        mAchieveView.refresh(item);
    }
}
