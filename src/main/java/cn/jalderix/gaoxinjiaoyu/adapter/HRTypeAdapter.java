/*
 * Binds TypeEntity items through BaseQuickAdapter, putting each item's shortname into the
 * mTypeLabel TextView and calling the OnTypeChoosedListener given at construction with that item
 * when the label is tapped.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.TypeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HRTypeAdapter extends BaseQuickAdapter<TypeEntity,BaseViewHolder> {

    private OnTypeChoosedListener listener;

    public HRTypeAdapter(int layoutResId, @Nullable List<TypeEntity> data, OnTypeChoosedListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeEntity item) {
        TextView tv = helper.getView(R.id.mTypeLabel);
        tv.setText(item.shortname);
        // The listener is reset on each convert so a recycled label reports the entity it shows
        // now; it is called without a null check, so a non-null listener is required.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeChoosed(item);
            }
        });
    }

    public static interface OnTypeChoosedListener{
        void onTypeChoosed(TypeEntity mData);
    }
}
