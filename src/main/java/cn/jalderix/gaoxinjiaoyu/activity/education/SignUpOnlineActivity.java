/*
 * Collects a name, phone and optional remark for an online sign-up and sends them through
 * GxEducationRequest.signUp. The SignUpOnlineActivity_ subclass fills the view fields and wires
 * submit() to the submit button once the layout is set. A success reply closes the screen; a
 * failure keeps it open and shows the server message.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxEducationRequest;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 在线报名
 */
@EActivity(R.layout.activity_sign_up_online)
public class SignUpOnlineActivity extends HWBaseActivity {

    @ViewById(R.id.edit_name)
    EditText mEditName;
    @ViewById(R.id.edit_phone)
    EditText mEditPhone;
    @ViewById(R.id.edit_remark)
    EditText mEditRemark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("在线报名");
        super.onCreate(savedInstanceState);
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
    }

    @Override
    public void initEvent() {
    }

    @Click(R.id.tv_submit)
    public void submit() {
        // Both values are trimmed, so input of only spaces counts as empty and is rejected below;
        // the remark is trimmed as well but may stay empty.
        String name = mEditName.getText().toString().trim();
        String phone = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            HWDialogUtils.showToast(this, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            HWDialogUtils.showToast(this, "请填写电话");
            return;
        }
        // Both callbacks hide this loading toast, so whichever reply comes back clears it.
        HWDialogUtils.showLoadingSmallToast(this);
        GxEducationRequest.signUp(name, phone, mEditRemark.getText().toString().trim(), new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object object) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(SignUpOnlineActivity.this, message);
                // The activity closes only on success; on failure the inputs stay filled so the
                // user can submit again.
                finish();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int errorCode) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(SignUpOnlineActivity.this, message);
            }
        });
    }
}
