/*
 * Shows one article, whose id arrives in the starting intent under "article_id". init reads that
 * id and requests the article; on success the title and content are put into the two labels, and
 * on failure the server message is shown as a toast.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;
import cn.jalderix.global.activity.BaseActivity;

/**
 * 院长文章 详情
 */
public class MasterArticleDetailActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mContentLabel)
    TextView mContentLabel;
    @BindView(R.id.mMasterTVLabel)
    TextView mMasterTVLabel;

    /**
     * Taken from the intent in init; if the extra is absent it is null and is still passed to the
     * request.
     */
    private String articleId;

    @Override
    public int layoutId() {
        return R.layout.activity_master_article_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("院长文章");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        articleId = getIntent().getStringExtra("article_id");
        queryArticle();
    }

    private void queryArticle() {
        GxHRRequest.queryArticleDetail(articleId, new OnDataCallback<ArticleEntity>() {
            @Override
            public void onDataSuccess(ArticleEntity articleEntity) {
                // The title goes into mMasterTVLabel and the content into mContentLabel, both set
                // as plain text.
                mMasterTVLabel.setText(articleEntity.title);
                mContentLabel.setText(articleEntity.content);
            }

            @Override
            public void onDataFail(String code, String message) {
                // The labels keep their layout values when the request fails.
                ToastUtil.show(mContext, message);
            }
        });
    }
}
