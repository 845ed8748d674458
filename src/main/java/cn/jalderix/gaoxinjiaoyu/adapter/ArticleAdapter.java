/*
 * Binds each ArticleEntity in the list to the ArticleView inside its row layout; the base quick
 * adapter inflates the given layout and calls convert for each visible position, and all drawing
 * of the item is left to ArticleView.refresh.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.ArticleView;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {
    public ArticleAdapter(int layoutResId, @Nullable List<ArticleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        ArticleView mArticleView = helper.getView(R.id.mArticleView);
        mArticleView.refresh(item);
    }
}
