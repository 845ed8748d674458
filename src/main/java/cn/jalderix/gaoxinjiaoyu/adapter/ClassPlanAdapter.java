/*
 * Binds each ClassPlanEntity to the ClassPlanView in its row, handing the view both the item and a
 * type string that is fixed when the adapter is built.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.ClassPlanView;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassPlanAdapter extends BaseQuickAdapter<ClassPlanEntity, BaseViewHolder> {

    private String type;

    /**
     * With this constructor type stays null, and null is what refresh receives for every row.
     */
    public ClassPlanAdapter(int layoutResId, @Nullable List<ClassPlanEntity> data) {
        super(layoutResId, data);
    }

    public ClassPlanAdapter(int layoutResId, @Nullable List<ClassPlanEntity> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassPlanEntity item) {
        ClassPlanView mClassPlanView = helper.getView(R.id.mClassPlanView);
        mClassPlanView.refresh(item, type);
    }
}
