/*
 * Form screen that collects company and contact details for a training or consulting request and
 * submits them. onCreate reads the request type from the launching intent. Once views are ready,
 * the titles are relabelled for type 2 and the course and teacher fields are prefilled from intent
 * extras. Save sends every trimmed field with the stored training id; it closes the screen on
 * success and stays open with a toast on failure. Cancel just closes.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxTrainningRequest;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_trainning_apply)
public class TrainningApplyActivity extends HWBaseActivity {

    @ViewById(R.id.edit_teacher)
    EditText edit_teacher;
    @ViewById(R.id.edit_course)
    EditText edit_course;
    @ViewById(R.id.txtv_title_teacher)
    TextView txtv_title_teacher;
    @ViewById(R.id.txtv_title_course)
    TextView txtv_title_course;

    @ViewById(R.id.edit_company_name)
    EditText edit_company_name;
    @ViewById(R.id.edit_address)
    EditText edit_address;
    @ViewById(R.id.edit_industry)
    EditText edit_industry;
    @ViewById(R.id.edit_scale)
    EditText edit_scale;
    @ViewById(R.id.edit_username)
    EditText edit_username;
    @ViewById(R.id.edit_phone)
    EditText edit_phone;
    @ViewById(R.id.edit_remark)
    EditText edit_remark;
    @ViewById(R.id.txtv_title_remark)
    TextView txtv_title_remark;

    /**
     * Id of the requested course, read from the "trainning_id" extra; 0 when the extra is missing.
     */
    int training_id;
    /**
     * 1 by default; 2 switches the labels to consulting wording.
     */
    int trainning_type=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("需求申请");
        super.onCreate(savedInstanceState);
        // Read here, before the layout is set and views are bound, so initSubViews sees the value
        // passed in. A missing extra leaves 1.
        trainning_type = getIntent().getIntExtra("trainning_type",1);
    }
    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // Any value other than 2, including 0, keeps the layout's own labels.
        if(trainning_type==2){
            txtv_title_teacher.setText("咨询顾问");
            txtv_title_course.setText("咨询项目");
            txtv_title_remark.setText("项目需求");
        }
    }

    @Override
    public void initData() {
        training_id = getIntent().getIntExtra("trainning_id",0);
        String course_name = getIntent().getStringExtra("train_name");
        edit_course.setText(course_name);
        String teacher_name = getIntent().getStringExtra("teacher_name");
        // teacher_name is null when the caller had no teacher to pass, and TextView.setText then
        // shows an empty field.
        edit_teacher.setText(teacher_name);
    }

    @Override
    public void initEvent() {

    }

    @Click(R.id.btn_save)
    public void onSaveClick(View view){
        // Each value is trimmed and sent as is, so a blank field goes out as an empty string.
        String company_name = edit_company_name.getText().toString().trim();
        String address = edit_address.getText().toString().trim();
        String industry = edit_industry.getText().toString().trim();
        String scale = edit_scale.getText().toString().trim();
        String username = edit_username.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        String remark = edit_remark.getText().toString().trim();
        GxTrainningRequest.consult(training_id, company_name, address, industry, scale, phone, username, remark, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object data) {
                HWDialogUtils.showToast(TrainningApplyActivity.this,message);
                // The form closes only after the server accepts the request.
                finish();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                // On failure the screen stays open with its input intact, so the user can retry.
                HWDialogUtils.showToast(TrainningApplyActivity.this,message);
            }
        });
    }

    @Click(R.id.btn_cancel)
    public void onCancelClick(View view){
        finish();
    }

}
