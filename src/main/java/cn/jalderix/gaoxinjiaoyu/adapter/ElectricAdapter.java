/*
 * Binds ElectricEntity items through BaseQuickAdapter using the layout id passed in, handing each
 * item to the ElectricView with id mElectricView in that layout, which draws itself from the
 * entity in refresh; the layout given must therefore contain that view.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.ElectricView;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElectricAdapter extends BaseQuickAdapter<ElectricEntity, BaseViewHolder> {

    public ElectricAdapter(int layoutResId, @Nullable List<ElectricEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectricEntity item) {
        ElectricView mElectricView = helper.getView(R.id.mElectricView);
        mElectricView.refresh(item);
    }
}
