/*
 * Binds MasterStoreCategoryEntity items into BaseQuickAdapter rows and hands all drawing of a row
 * to the MasterStorePopItemView inside it.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.MasterStorePopItemView;
import cn.jalderix.gaoxinjiaoyu.model.MasterStoreCategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterStorePopAdapter extends BaseQuickAdapter<MasterStoreCategoryEntity,BaseViewHolder> {
    public MasterStorePopAdapter(int layoutResId, @Nullable List<MasterStoreCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterStoreCategoryEntity item) {
        // The layout id passed to the constructor must contain a MasterStorePopItemView with this
        // id, since refresh is called on it directly.
        MasterStorePopItemView masterStorePopItemView = helper.getView(R.id.mMasterStorePopItemView);
        masterStorePopItemView.refresh(item);
    }
}
