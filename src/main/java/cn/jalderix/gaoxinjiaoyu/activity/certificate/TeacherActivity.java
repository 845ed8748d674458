/*
 * Shows a teacher profile with photo, name and introduction. The data comes from a TeacherEntity
 * passed in the starting intent as the parcelable extra "teacher_entity". init sets the header
 * title and back action, then fills the views through updateTeacher.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.model.TeacherEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;

import com.bumptech.glide.Glide;

/**
 * 教师简介
 */
public class TeacherActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mTeacherImg)
    ImageView mTeacherImg;
    @BindView(R.id.mNameLabel)
    TextView mNameLabel;
    @BindView(R.id.mDesLabel)
    TextView mDesLabel;

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("讲师简介");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The starting intent must carry this extra, because updateTeacher reads its fields
        // without a null check.
        TeacherEntity teacherEntity = getIntent().getParcelableExtra("teacher_entity");
        updateTeacher(teacherEntity);
    }

    private void updateTeacher(TeacherEntity teacherEntity) {
        // The photo address is the entity's head path appended to the HWCommon.image_url prefix.
        // Glide loads it asynchronously into the image view.
        Glide.with(mContext).load(HWCommon.image_url+teacherEntity.head).into(mTeacherImg);
        mNameLabel.setText(teacherEntity.name);
        mDesLabel.setText(teacherEntity.intro);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_teacher;
    }

    /**
     * Left empty: the only action on this screen, going back, is wired through the header's
     * listener.
     */
    @Override
    public void onClick(View v) {

    }
}
