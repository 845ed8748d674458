/*
 * Binds ElectricCategoryEntity items through BaseQuickAdapter using the layout id passed in,
 * handing each item to the ElectricPopItemView with id mElectricPopItemView, which fills itself
 * from the entity in refresh; the layout supplied must therefore contain a view with that id.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.ElectricPopItemView;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElectricPopAdapter extends BaseQuickAdapter<ElectricCategoryEntity, BaseViewHolder> {

    public ElectricPopAdapter(int layoutResId, @Nullable List<ElectricCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectricCategoryEntity item) {
        ElectricPopItemView mElectricPopItemView = helper.getView(R.id.mElectricPopItemView);
        mElectricPopItemView.refresh(item);
    }
}
