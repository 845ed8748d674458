/*
 * Shows one survey entry in a list: its title, its course time, its total score and a status
 * badge. refresh stores the entity and fills the labels; baseAction later reads that same stored
 * entity to decide whether a tap opens the detail screen. refresh must therefore run before the
 * first tap can happen.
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
import cn.jalderix.gaoxinjiaoyu.activity.certificate.SurveyDetailActivity;
import cn.jalderix.gaoxinjiaoyu.model.SurveyEntity;

import java.util.Locale;

public class SurveyView extends FrameLayout {
    @BindView(R.id.mStatusLabel)
    TextView mStatusLabel;
    @BindView(R.id.mPointLabel)
    TextView mPointLabel;
    @BindView(R.id.mSurveyLabel)
    TextView mSurveyLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;
    private Context mContext;
    /**
     * Set only by refresh and read by baseAction.
     */
    private SurveyEntity entity;

    public SurveyView(@NonNull Context context) {
        this(context, null);
    }

    public SurveyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_survey_item, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        // Only is_show equal to 1 opens the detail screen, so a closed survey (0), or any other
        // value, ignores taps.
        if (entity.is_show == 1) {
            Intent intent = new Intent(mContext, SurveyDetailActivity.class);
            // The whole entity travels under the key "survey" for the detail screen to read.
            intent.putExtra("survey", entity);
            mContext.startActivity(intent);
        }
    }

    /**
     * 培训项目
     */
    public void refresh(SurveyEntity entity) {
        this.entity = entity;

        mSurveyLabel.setText(entity.title);
        mTimeLabel.setText(DateTimeUtil.getShortStrTime(entity.course_time));
        // Locale.CHINA fixes the formatting locale; e.g. total_score 100 produces "总分：100".
        mPointLabel.setText(String.format(Locale.CHINA, "总分：%1$s", entity.total_score));

        // is_show 0 takes priority: the badge reads "not open" in grey, whatever status holds.
        if (entity.is_show == 0) {
            mStatusLabel.setText("未开放");
            mStatusLabel.setBackgroundResource(R.drawable.public_round_grey_bg);
        } else {
            // A string comparison with the literal on the left, so a null status goes to the
            // completed branch instead of throwing.
            if ("0".equals(entity.status)) {
                mStatusLabel.setText("进行中");
                mStatusLabel.setBackgroundResource(R.drawable.public_round_red_bg);
            } else {
                mStatusLabel.setText("已完成");
                mStatusLabel.setBackgroundResource(R.drawable.public_round_grey_bg);
            }
        }
    }
}
