/*
 * A card showing either a class plan or a video as a course entry. The constructors inflate the
 * layout into this FrameLayout and bind its views. Each refresh overload fills image, title,
 * teacher, start date and duration from its entity and stores the entity with the type. A click
 * opens the planned-class screen with an id and that type, and which id goes out depends on which
 * overload ran last.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class ClassPlanView extends FrameLayout {
    @BindView(R.id.mProductImg)
    ImageView mProductImg;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mTeacherLabel)
    TextView mTeacherLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;
    @BindView(R.id.mPeriodLabel)
    TextView mPeriodLabel;

    private Context mContext;
    private ClassPlanEntity entity;
    /**
     * type is forwarded unchanged to the opened screen and, in the ClassPlanEntity overload, picks
     * the teacher label format.
     */
    private String type;

    public ClassPlanView(@NonNull Context context) {
        this(context, null);
    }

    public ClassPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_class_plan, this);
        ButterKnife.bind(this, view);
    }

    public void refresh(ClassPlanEntity entity, String type) {
        this.entity = entity;
        this.type = type;
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(mProductImg);
        mTitleLabel.setText(entity.title);
        // Only the type master adds a lecturer prefix before the teacher name, and other values
        // show the bare name. With the literal on the left, a null type takes the else branch.
        if ("master".equals(type)) {
            mTeacherLabel.setText(String.format("讲师：%s", entity.teacher_name));
        } else {
            mTeacherLabel.setText(entity.teacher_name);
        }
        // The uppercase %S conversion turns any letters in the date text into capitals.
        mTimeLabel.setText(String.format(Locale.CHINA, "开课日期：%1$S", DateTimeUtil.getShortStrTime(entity.starttime)));
        // duration fills the day count, so 3 gives 课时：3天, a length of three days.
        mPeriodLabel.setText(String.format(Locale.CHINA, "课时：%1$s天", entity.duration));
    }

    /**
     * Set only by the VideoEntity overload and never cleared by the other one, so it can outlive a
     * later ClassPlanEntity refresh; baseAction then still prefers entity.
     */
    private VideoEntity videoEntity;

    /**
     * This overload clears entity, so the shown video decides the id in baseAction.
     */
    public void refresh(VideoEntity videoEntity, String type) {
        this.entity = null;
        this.videoEntity = videoEntity;
        this.type = type;
        Glide.with(mContext).load(HWCommon.image_url + this.videoEntity.image).into(mProductImg);
        mTitleLabel.setText(this.videoEntity.title);
        mTeacherLabel.setText(this.videoEntity.teacher_name);
        mTimeLabel.setText(String.format(Locale.CHINA, "开课日期：%1$S", DateTimeUtil.getShortStrTime(this.videoEntity.starttime)));
        mPeriodLabel.setText(String.format(Locale.CHINA, "课时：%1$s天", this.videoEntity.duration));
    }

    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        Intent intent = new Intent(mContext, ClassPlanedActivity.class);
        // The ClassPlanEntity id is used when the last refresh showed one. The video id is used only when
        // entity is null, so at least one refresh must have run.
        intent.putExtra("class_plan_id", entity == null ? videoEntity.id : entity.id);
        // type goes out as last given to refresh, null included.
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }
}
