/*
 * Shows each ClassCategoryEntity as a text label and reports the tapped category to the listener
 * given at construction; the base quick adapter inflates the row layout and calls convert once per
 * bound position.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassCategoryAdapter extends BaseQuickAdapter<ClassCategoryEntity, BaseViewHolder> {

    private OnTypeChoosedListener listener;

    public ClassCategoryAdapter(int layoutResId, @Nullable List<ClassCategoryEntity> data, OnTypeChoosedListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassCategoryEntity item) {
        TextView mTypeLabel = helper.getView(R.id.mTypeLabel);
        mTypeLabel.setText(item.name);
        // The listener is called without a null check, so the adapter needs a non-null one; the
        // click handler is set on every bind so a reused row reports its current item.
        mTypeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTypeChoosed(item);
            }
        });
    }

    public interface OnTypeChoosedListener {
        void onTypeChoosed(ClassCategoryEntity item);
    }
}
