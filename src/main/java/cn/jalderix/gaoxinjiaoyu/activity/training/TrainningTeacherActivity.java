/*
 * Shows one teacher's avatar, name and title. onCreate reads the id from the intent, and initData
 * requests that teacher's details. The success callback loads the avatar with a placeholder and a
 * rounded crop, then fills the two text views. initSubViews and initEvent have no work to do here.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.GlideRoundTransform;
import cn.jalderix.gaoxinjiaoyu.http.GxTrainningRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningTeacher;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 老师（顾问）介绍，按 "teacher_id"（int）加载。
 */
@EActivity(R.layout.activity_trainning_teacher)
public class TrainningTeacherActivity extends HWBaseActivity {

    @ViewById(R.id.imgv_avater)
    ImageView imageViewAvatar;
    @ViewById(R.id.text_teacher_name)
    TextView textViewTeacherName;
    @ViewById(R.id.text_teacher_title)
    TextView textViewTeacherTitle;

    /**
     * Defaults to 0 when the extra is missing, and that 0 is then sent to the request unchanged.
     */
    int teacher_id = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("老师介绍");
        super.onCreate(savedInstanceState);
        // In the generated subclass this runs inside super.onCreate, before setContentView binds
        // the views and calls init(), so the id is already set by then.
        teacher_id = getIntent().getIntExtra("teacher_id", 0);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {
        GxTrainningRequest.teacherDetail(teacher_id, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object data) {
                // Skips the update if the activity was destroyed before the response came back.
                if (isDestroyed()) return;
                GxTrainningTeacher teacher = (GxTrainningTeacher) data;
                // The placeholder and the error image are both the default head image, so a
                // missing or failed image still shows one; CenterCrop is applied before the
                // rounded transform, so the corners are cut from the cropped image.
                Glide.with(TrainningTeacherActivity.this).load(HWCommon.image_url + teacher.getHead())
                        .placeholder(R.mipmap.image_head).error(R.mipmap.image_head)
                        .transform(new CenterCrop(TrainningTeacherActivity.this), new GlideRoundTransform(TrainningTeacherActivity.this, 30))
                        .into(imageViewAvatar);
                textViewTeacherName.setText(teacher.getName());
                textViewTeacherTitle.setText(teacher.getTitle());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                // On failure the views keep their layout defaults and a toast shows the message.
                HWDialogUtils.showToast(TrainningTeacherActivity.this, message);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
