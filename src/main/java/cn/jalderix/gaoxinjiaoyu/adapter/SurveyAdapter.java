/*
 * RecyclerView adapter built on BaseQuickAdapter that hands each SurveyEntity to the SurveyView
 * inside its row, which draws it.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.SurveyView;
import cn.jalderix.gaoxinjiaoyu.model.SurveyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each SurveyEntity through the row's SurveyView.
 */
public class SurveyAdapter extends BaseQuickAdapter<SurveyEntity, BaseViewHolder> {

    /**
     * The row layout must contain a SurveyView with the id mSurveyView. data may be null.
     */
    public SurveyAdapter(int layoutResId, @Nullable List<SurveyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyEntity item) {
        SurveyView mSurveyView = helper.getView(R.id.mSurveyView);
        // Runs on every bind, including recycled rows, so the view is redrawn from this item each
        // time.
        mSurveyView.refresh(item);
    }
}
