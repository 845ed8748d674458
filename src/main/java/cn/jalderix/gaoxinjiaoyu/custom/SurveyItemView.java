/*
 * Shows one survey question: its text, an optional heading label above it, and an editable score
 * field. The layout is inflated into this frame and its views are bound by id; the view does
 * nothing until refresh copies a QuestionEntity's fields onto those views.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.QuestionEntity;

public class SurveyItemView extends FrameLayout {
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mSurveyLabel)
    TextView mSurveyLabel;
    @BindView(R.id.mScoreValue)
    EditText mScoreValue;
    private Context mContext;

    public SurveyItemView(@NonNull Context context) {
        this(context, null);
    }

    public SurveyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this view as the parent, so the children are attached directly inside this
        // frame.
        View view = View.inflate(mContext, R.layout.view_survey_detail, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 问卷详细
     */
    public void refresh(QuestionEntity entity) {
        mSurveyLabel.setText(entity.title);
        // Hidden with GONE rather than INVISIBLE, so a question without a heading takes up no
        // space for it.
        mTitleLabel.setVisibility(entity.showLabel ? VISIBLE : GONE);
        // The label text is set even when hidden, so toggling visibility later needs no second
        // refresh.
        mTitleLabel.setText(entity.label);
        // Writes the stored score into the editable field, replacing anything typed there earlier.
        mScoreValue.setText(entity.score);
    }
}
