/*
 * A card showing one article. Construction inflates the layout into this FrameLayout and binds its
 * labels. refresh fills title, author and view count from an ArticleEntity and keeps it, and a
 * click on the base area opens the article detail screen with the stored id. refresh has to come
 * before the first click.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterArticleDetailActivity;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;

import java.util.Locale;

public class ArticleView extends FrameLayout {
    @BindView(R.id.mATLabel)
    TextView mATLabel;
    @BindView(R.id.mNameLabel)
    TextView mNameLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;
    private Context mContext;
    private ArticleEntity entity;

    public ArticleView(@NonNull Context context) {
        this(context, null);
    }

    public ArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // inflate with this as the root returns this view, so the one-argument bind uses this
        // ArticleView as both target and source.
        ButterKnife.bind(View.inflate(mContext, R.layout.view_article, this));
    }

    public void refresh(ArticleEntity entity) {
        this.entity = entity;
        mATLabel.setText(entity.title);
        mNameLabel.setText(String.format("作者：%s", entity.author));
        // %1$s takes the first argument, so a views value of 30 gives 30人浏览, meaning 30 views.
        // Locale.CHINA keeps the formatting the same whatever the device locale.
        mTimeLabel.setText(String.format(Locale.CHINA, "%1$s人浏览", entity.views));
    }

    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        Intent intent = new Intent(mContext, MasterArticleDetailActivity.class);
        // The id comes from the entity stored by the last refresh.
        intent.putExtra("article_id", entity.id);
        mContext.startActivity(intent);
    }

}
