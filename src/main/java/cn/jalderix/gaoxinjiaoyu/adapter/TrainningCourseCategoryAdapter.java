/*
 * Shows training course categories with BaseQuickAdapter. Each row's label gets the category name,
 * and a tap on the label reports that category to the OnTypeChoosedListener given to the
 * constructor.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourseCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainningCourseCategoryAdapter extends BaseQuickAdapter<GxTrainningCourseCategory,BaseViewHolder> {

     private OnTypeChoosedListener listener;

    /**
     * The layout given as layoutResId must contain a TextView with id mTypeLabel, which convert
     * looks up.
     */
    public TrainningCourseCategoryAdapter(int layoutResId, @Nullable List<GxTrainningCourseCategory> data, OnTypeChoosedListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GxTrainningCourseCategory item) {

        TextView mTypeLabel = (TextView) helper.getView(R.id.mTypeLabel);
        mTypeLabel.setText(item.getName());
        // Only the label is clickable here, not the whole row. The item is final so the click
        // hands over this row's category.
        mTypeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onTypeChoosed(item);
            }
        });
    }

    public interface OnTypeChoosedListener{
        void onTypeChoosed(GxTrainningCourseCategory type);
    }
}
