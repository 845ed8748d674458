/*
 * Collects a mobile number, name, remark and teacher name for the enrollment named by the
 * "enroll_id" intent extra, and submits them through GxHRRequest.enrollApply. init reads the id
 * and wires the header's back action. The apply button runs applyAction, which checks the input
 * locally before it shows a loading toast and sends the request. Both callbacks hide the toast,
 * and the screen closes only on success.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

/**
 * <p>说明：报名申请</p>
 */
public class ApplyActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mMobileValue)
    EditText mMobileValue;
    @BindView(R.id.mNameValue)
    EditText mNameValue;
    @BindView(R.id.mRemarkValue)
    EditText mRemarkValue;


    @BindView(R.id.mNameTeacher)
    EditText mNameTeacher;

    /**
     * Read once in init from the "enroll_id" extra and passed to the request unchanged; it is null
     * if the launching intent did not supply it.
     */
    private String enrollId;

    @Override
    public int layoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        enrollId = getIntent().getStringExtra("enroll_id");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setTitle("在线报名");


    }

    /**
     * Left empty because clicks reach onViewClicked instead, which the binding class attaches to
     * the buttons.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Both buttons share this handler; cancel closes the screen without sending anything.
     */
    @OnClick({R.id.mCancelAction, R.id.mApplyAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancelAction:
                finish();
                break;
            case R.id.mApplyAction:
                applyAction();
                break;
            default:
                break;
        }
    }

    private void applyAction() {
        String mobile = mMobileValue.getText().toString().trim();
        String name = mNameValue.getText().toString().trim();
        String remark = mRemarkValue.getText().toString().trim();
        String teacher_name= mNameTeacher.getText().toString().trim();
        // Only the length of the trimmed text is tested: any 11-character entry passes, while 10
        // or 12 characters show the toast and stop here.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtil.show(mContext, "请输入合法的手机号");
            return;
        }
        // Name is the only other required field; remark and teacher name may be empty strings.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入姓名");
            return;
        }
        // Both callbacks below hide this toast, so any new exit path after this point needs its
        // own hide call.
        HWDialogUtils.showLoadingSmallToast(mContext);
        GxHRRequest.enrollApply(enrollId, mobile, name, remark,teacher_name, new OnDataCallback<String>() {
            @Override
            public void onDataSuccess(String data) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "提交成功");
                finish();
            }

            // On failure the screen stays open with its inputs kept so the user can resend, and
            // the server's message is shown as it is.
            @Override
            public void onDataFail(String code, String message) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, message);
            }
        });
    }

}
