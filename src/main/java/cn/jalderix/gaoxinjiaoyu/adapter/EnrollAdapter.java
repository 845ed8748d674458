/*
 * Binds EnrollEntity items through BaseQuickAdapter using the layout id passed in, giving each
 * item to the EnrollView with id mEnrollView, which fills itself from the entity in refresh, so
 * the layout must contain a view with that id.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.EnrollView;
import cn.jalderix.gaoxinjiaoyu.model.EnrollEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnrollAdapter extends BaseQuickAdapter<EnrollEntity, BaseViewHolder> {

    public EnrollAdapter(int layoutResId, @Nullable List<EnrollEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollEntity item) {
        EnrollView mEnrollView = helper.getView(R.id.mEnrollView);
        mEnrollView.refresh(item);
    }
}
