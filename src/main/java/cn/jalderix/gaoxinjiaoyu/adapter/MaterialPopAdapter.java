/*
 * Binds MaterialCategoryEntity items into BaseQuickAdapter rows and hands all drawing of a row to
 * the MaterialPopItemView inside it.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.MaterialPopItemView;
import cn.jalderix.gaoxinjiaoyu.model.MaterialCategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaterialPopAdapter extends BaseQuickAdapter<MaterialCategoryEntity,BaseViewHolder> {
    public MaterialPopAdapter(int layoutResId, @Nullable List<MaterialCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialCategoryEntity item) {
        // The layout given to the constructor must hold a MaterialPopItemView with this id, as
        // refresh is called on it without a check.
        MaterialPopItemView materialPopItemView = helper.getView(R.id.mMaterialPopItemView);
        materialPopItemView.refresh(item);
    }
}
