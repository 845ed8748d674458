/*
 * Binds each GainEntity to the RemarkView in its row, optionally giving the view a user label
 * fixed at construction before refreshing it with the item.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.RemarkView;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassRemarkAdapter extends BaseQuickAdapter<GainEntity, BaseViewHolder> {

    private String userLabel = null;

    public ClassRemarkAdapter(int layoutResId, @Nullable List<GainEntity> data) {
        super(layoutResId, data);
    }

    public ClassRemarkAdapter(int layoutResId, @Nullable List<GainEntity> data, String userLabel) {
        super(layoutResId, data);
        this.userLabel = userLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, GainEntity item) {
        RemarkView mRemarkView = helper.getView(R.id.mRemarkView);
        // The label is pushed only when one was given, and always before refresh runs; with the
        // two-argument constructor the view's own label is left untouched.
        if (userLabel != null) {
            mRemarkView.setUserLabel(userLabel);
        }
        mRemarkView.refresh(item);
    }
}
