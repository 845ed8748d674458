/*
 * Shows a course application form and submits it. init reads the title, type and course_id extras
 * and fills the header. The apply button runs applyAction, which checks the phone and name fields,
 * shows a loading indicator and sends the form with GxLawRequest.planApply. A success closes the
 * screen; a failure keeps it open and shows the server message, so the user can submit again.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxLawRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

//参课申请
public class CourseApplyActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mMobileValue)
    EditText mMobileValue;
    @BindView(R.id.mNameValue)
    EditText mNameValue;
    @BindView(R.id.mRemarkValue)
    EditText mRemarkValue;
    @BindView(R.id.mVideoTitleLabel)
    TextView mVideoTitleLabel;
    @BindView(R.id.txtv_teacher)
    EditText txtv_teacher;

    private String title;
    private String type;
    /**
     * Course id from the course_id extra, sent as the first argument of planApply; getStringExtra
     * gives null if the extra is absent.
     */
    private String id;

    @Override
    public int layoutId() {
        return R.layout.activity_class_apply;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("course_id");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setTitle("参课申请");
        // The label keeps its layout text when no title extra was passed or the title is empty.
        if (!TextUtils.isEmpty(title))
            mVideoTitleLabel.setText(title);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.mApplyAction,R.id.mCancelAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mApplyAction:
                applyAction();
                break;
            case R.id.mCancelAction:
                finish();
                break;
        }
    }
    private void applyAction() {
        String phone = mMobileValue.getText().toString().trim();
        String name = mNameValue.getText().toString().trim();
        String school = mRemarkValue.getText().toString().trim();
        String mTeachers=txtv_teacher.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming, and its contents are not
        // checked, so any 11 characters pass while a ten-digit number is refused.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(mContext, "请输入合法的手机号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入姓名");
            return;
        }
        // The indicator is hidden in both callback branches, so every finished request clears it.
        HWDialogUtils.showLoadingSmallToast(mContext);
        // The remark field is sent as the school value and may be empty; only phone and name are
        // required.
        GxLawRequest.planApply(id, phone, name, school, mTeachers,new OnDataCallback<String>() {
            @Override
            public void onDataSuccess(String data) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "提交成功");
                finish();
            }

            @Override
            public void onDataFail(String code, String message) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, message);
            }
        });
    }
}
