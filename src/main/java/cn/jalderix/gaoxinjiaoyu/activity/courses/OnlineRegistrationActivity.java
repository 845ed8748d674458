/*
 * Collects a phone number, a name and a third text entry for one course, checks them when the
 * commit button is pressed, and sends a sign-up request for the course id that came with the
 * launching intent. onViewClicked is the click entry point for the commit and back buttons. It
 * calls initData only when all three checks pass, and initData's callbacks either close the screen
 * or report the failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.courses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

//在线报名
public class OnlineRegistrationActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_nr)
    EditText editNr;
    /**
     * Read once in init. It is 0 when the intent carries no course_id extra, and then 0 is what
     * gets sent.
     */
    private int course_id;


    @Override
    public void init(Bundle savedInstanceState) {
        course_id=getIntent().getIntExtra("course_id",0);
    }




    /**
     * Sends the three fields exactly as typed, with no trimming. On success it shows a toast and
     * closes the screen. On failure it shows a toast with the failure message and keeps the
     * screen open.
     */
    void initData() {
        GxPaperRequest.courseSignup(course_id, editPhone.getText().toString(),
                editName.getText().toString()
                , editNr.getText().toString(),
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object object) {
                        Toast.makeText(OnlineRegistrationActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int status) {
                        // A null or empty failure message falls back to the fixed failure text.
                        Toast.makeText(OnlineRegistrationActivity.this, TextUtils.isEmpty(msg) ? "报名失败" : msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }



    @Override
    public String title() {
        return "在线报名";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_online_registration;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The phone must be exactly 11 characters long, but its content is not checked, so
                // 11 letters pass. If this check or either check below fails, the click does
                // nothing and no message is shown.
                if(!TextUtils.isEmpty(editPhone.getText().toString())&&editPhone.getText().toString().length()==11) {
                    if(!TextUtils.isEmpty(editName.getText().toString())) {
                        if(!TextUtils.isEmpty(editNr.getText().toString())) {
                            initData();
                        }
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


}
