/*
 * RecyclerView adapter built on BaseQuickAdapter that hands each QuestionEntity to the
 * SurveyItemView in its row, which draws it.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.SurveyItemView;
import cn.jalderix.gaoxinjiaoyu.model.QuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each QuestionEntity through the row's SurveyItemView.
 */
public class SurveyDetailAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    /**
     * The row layout must contain a SurveyItemView with the id mSurveyItemView. data may be null.
     */
    public SurveyDetailAdapter(int layoutResId, @Nullable List<QuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        SurveyItemView mSurveyItemView = helper.getView(R.id.mSurveyItemView);
        // Runs on every bind, including recycled rows, so the view is redrawn from this item each
        // time.
        mSurveyItemView.refresh(item);
    }
}
