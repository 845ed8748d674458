/*
 * Detail screen for one training course or consulting project, identified by the id passed in the
 * launching intent. After views are bound, type 2 relabels two titles, and two independent
 * requests run. One loads the course and fills the cover, the title, the intro in both a WebView
 * and a TextView, the teacher block and an optional intro image. The other fetches a service phone
 * number. course and servicePhone stay null until their requests succeed, so the teacher, dial and
 * apply handlers return early without them. The intro block toggles between a fixed height and
 * wrap-content, and apply hands the id, type, title and teacher name to the apply form.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.GlideRoundTransform;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxTrainningRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourse;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.WebViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_trainning_course)
public class TrainningCourseActivity extends HWBaseActivity{

    @ViewById(R.id.txtv_title)
    TextView textViewTitle;
    @ViewById(R.id.imgv_course_cover)
    ImageView imageViewCourseCover;
    @ViewById(R.id.imgv_avater)
    ImageView imageViewAvatar;
    @ViewById(R.id.text_teacher_name)
    TextView textViewTeacherName;
    @ViewById(R.id.text_teacher_title)
    TextView textViewTeacherTitle;
    @ViewById(R.id.text_intro)
    TextView textViewIntro;
    @ViewById(R.id.txtv_Expand)
    TextView txtv_Expand;
    @ViewById(R.id.ll_intro_new)
    LinearLayout ll_intro;
    @ViewById(R.id.introWebView)
    WebView introWebView;
    @ViewById(R.id.txtv_title_intro)
    TextView txtv_title_intro;
    @ViewById(R.id.txtv_title_teacher)
    TextView txtv_title_teacher;
    @ViewById(R.id.imgv_intro)
    ImageView imgv_intro;
    @ViewById(R.id.rl_teacher)
    RelativeLayout rlTeacher;

    /**
     * Set by the detail request; null until it succeeds.
     */
    GxTrainningCourse course;
    int course_id = 0;
    /**
     * False while the intro container is collapsed to its fixed height.
     */
    boolean isExpand = false;
    /**
     * Number dialed by the consult button; filled in by the config request.
     */
    String servicePhone;
    /**
     * 2 means consulting wording; read with a default of 0.
     */
    int trainning_type=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        course_id = getIntent().getIntExtra("course_id",0);
        // Defaults to 0 here, unlike the apply form's 1. onApplyClick forwards whatever was read,
        // and 0 leaves that form with its default labels.
        trainning_type = getIntent().getIntExtra("trainning_type",0);

    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // Only 2 changes the labels; 0 and 1 keep the layout text.
        if(trainning_type==2){
            txtv_title_intro.setText("咨询项目介绍");
            txtv_title_teacher.setText("顾问");
        }
    }

    @Override
    public void initData() {
        GxTrainningRequest.trainingDetail(course_id, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object data) {
                // The response can arrive after the screen has closed. Returning then avoids
                // loading images into a destroyed activity, which Glide rejects.
                if (isDestroyed()) return;
                course = (GxTrainningCourse)data;
                // image_url is prefixed to the path returned by the server. The placeholder shows
                // while loading and on error.
                Glide.with(TrainningCourseActivity.this).load(HWCommon.image_url+course.getImage())
                        .placeholder(R.mipmap.icon_brand_null).error(R.mipmap.icon_brand_null)
                        .into(imageViewCourseCover);
                textViewTitle.setText(course.getTitle());

                // The processed HTML is stored back into course so the WebView and the TextView
                // show the same string.
                course.setIntro(WebViewUtils.dealHtml(course.getIntro()));
                WebViewUtils.settingWebView(introWebView);
                // The encoding argument is null because the charset is already given in the MIME
                // type.
                introWebView.loadData(course.getIntro(), "text/html; charset=UTF-8", null);

                textViewIntro.setText(course.getIntro());

                // With no teacher, the teacher block is hidden but keeps its space, because
                // INVISIBLE is used rather than GONE.
                if(course.getTeacherInfo()!=null) {
                    Glide.with(TrainningCourseActivity.this).load(HWCommon.image_url + course.getTeacherInfo().getHead())
                            .placeholder(R.mipmap.image_head).error(R.mipmap.image_head).transform(new CenterCrop(TrainningCourseActivity.this), new GlideRoundTransform(TrainningCourseActivity.this, 30))
                            .into(imageViewAvatar);
                    textViewTeacherName.setText(course.getTeacherInfo().getName());
                    textViewTeacherTitle.setText(course.getTeacherInfo().getTitle());
                }else{
                    rlTeacher.setVisibility(View.INVISIBLE);
                }
                // The intro image is loaded and shown only for a non-null, non-empty path;
                // otherwise imgv_intro keeps the visibility set in the layout.
                if(course.getIntro_image()!=null&&!course.getIntro_image().isEmpty()){
                    Glide.with(TrainningCourseActivity.this).load(HWCommon.image_url+course.getIntro_image())
                            .placeholder(R.mipmap.icon_brand_null).error(R.mipmap.icon_brand_null)
                            .transform(new CenterCrop(TrainningCourseActivity.this), new GlideRoundTransform(TrainningCourseActivity.this, 30))
                            .into(imgv_intro);
                    imgv_intro.setVisibility(View.VISIBLE);
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                // A failed detail request leaves course null, so teacher and apply clicks do
                // nothing.
                HWDialogUtils.showToast(TrainningCourseActivity.this,message);
            }
        });



        // On failure the message is shown and servicePhone keeps its previous value, which is null
        // before the first success.
        GxAssistantRequest.config(1, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object data) {
                servicePhone = (String)data;
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                HWDialogUtils.showToast(TrainningCourseActivity.this,message);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Click(R.id.btn_back)
    public void onBackClick(View view){
        finish();
    }

    @Click(R.id.btnExpand)
    public void onExpandClick(View view) {
        Drawable drawable;
        // The cast requires ll_intro to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_intro.getLayoutParams();
        // Toggle trace: the first click moves isExpand from false to true, lets the container wrap
        // its content and shows the up arrow with "收起". The next click returns the container to a
        // 178-pixel height with the down arrow and "展开".
        if (isExpand) {
            isExpand = false;
            params.height = 178;
            drawable = getResources().getDrawable(R.drawable.arrow_red_bottom);
            txtv_Expand.setText("展开");
        } else {
            isExpand = true;
            // Collapsing later does not reset this line limit; the fixed container height alone
            // hides the extra lines.
            textViewIntro.setMaxLines(Integer.MAX_VALUE);
            params.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
            drawable = getResources().getDrawable(R.drawable.arrow_red_top);
            txtv_Expand.setText("收起");
        }
        ll_intro.setLayoutParams(params);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtv_Expand.setCompoundDrawables(null, null, drawable, null);
    }

    @Click(R.id.rl_teacher)
    public void onTeacherClick(View view){
        // Needs both the loaded course and a teacher, so the tap does nothing before the detail
        // request succeeds.
        if(course!=null&&course.getTeacherInfo()!=null) {
            Intent intent = new Intent(TrainningCourseActivity.this, TrainningTeacherActivity_.class);
            intent.putExtra("teacher_id", course.getTeacherInfo().getId());
            startActivity(intent);
        }
    }

    @Click(R.id.tv_zx)
    public void onZxClick(View view){
        // Tapping before the config request succeeds, or after it failed, does nothing.
        if(servicePhone==null){
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+servicePhone));
        startActivity(intent);
    }

    @Click(R.id.tv_apply)
    public void onApplyClick(View view){
        // The apply form needs the course title, so the tap is ignored until the details load.
        if(course==null){
            return;
        }
        Intent intent = new Intent(TrainningCourseActivity.this, TrainningApplyActivity_.class);
        intent.putExtra("trainning_type",trainning_type);
        // Sent under "trainning_id", the key the apply form reads into training_id.
        intent.putExtra("trainning_id",course_id);
        intent.putExtra("train_name",course.getTitle());
        // A course without a teacher passes null, which leaves the form's teacher field empty.
        intent.putExtra("teacher_name",course.getTeacherInfo()!=null ? course.getTeacherInfo().getName() : null);
        startActivity(intent);
    }
}
