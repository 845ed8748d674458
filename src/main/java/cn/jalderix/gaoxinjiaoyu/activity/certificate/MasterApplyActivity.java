/*
 * Booking form that collects mobile, name, gender, age, profession, service teacher and remark,
 * checks the required fields one at a time, and submits through GxHRRequest.masterApply. Gender is
 * kept as a string code by a RadioGroup listener rather than read at submit time. A successful
 * submit closes the screen, and a failure keeps the form open so the user can retry.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * 名师预约
 **/
public class MasterApplyActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mMobileValue)
    EditText mMobileValue;
    @BindView(R.id.mNameValue)
    EditText mNameValue;
    @BindView(R.id.mRemarkValue)
    EditText mRemarkValue;
    @BindView(R.id.mMaleRB)
    RadioButton mMaleRB;
    @BindView(R.id.mFemaleRB)
    RadioButton mFemaleRB;
    @BindView(R.id.mGenderRG)
    RadioGroup mGenderRG;
    @BindView(R.id.mAgeValue)
    EditText mAgeValue;
    @BindView(R.id.mProfessionValue)
    EditText mProfessionValue;
    @BindView(R.id.mTeacherValue)
    EditText mTeacherValue;
    private String title;
    private String id;
    /**
     * "1" matches the male button and "2" the female one. The default is male until the radio
     * group reports a change.
     */
    private String gender = "1";

    @Override
    public int layoutId() {
        return R.layout.activity_master_apply;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.title = getIntent().getStringExtra("title");
        this.id = getIntent().getStringExtra("id");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setTitle("咨询预约");
        // Check changes for any other id leave gender unchanged.
        mGenderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mFemaleRB:
                        gender = "2";
                        break;
                    case R.id.mMaleRB:
                        gender = "1";
                        break;
                }
            }
        });
    }


    /**
     * The generated binding routes clicks on both buttons here through a debouncing listener.
     */
    @OnClick({R.id.mApplyAction, R.id.mCancelAction})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mApplyAction:
                applyAction();
                break;
            case R.id.mCancelAction:
                finish();
                break;
        }
    }

    /**
     * Values are trimmed at both ends only. Checks run in a fixed order: mobile, name, age,
     * profession, teacher. The first one that fails shows its prompt and stops the submit. Remark
     * may be empty.
     */
    private void applyAction() {
        String mobile = mMobileValue.getText().toString().trim();
        String name = mNameValue.getText().toString().trim();
        String age = mAgeValue.getText().toString().trim();
        String profession = mProfessionValue.getText().toString().trim();
        String teacher = mTeacherValue.getText().toString().trim();
        String remark = mRemarkValue.getText().toString().trim();
        // Only the length is checked. For example, "138 0000 0000" keeps its inner spaces after
        // trim, so its length is 13 and it is rejected.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show(mContext, "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(age)) {
                ToastUtil.show(mContext, "请输入年龄");
                return;
            }

            if (TextUtils.isEmpty(profession)) {
                ToastUtil.show(mContext, "请输入职业");
                return;
            }

            if (TextUtils.isEmpty(teacher)) {
                ToastUtil.show(mContext, "请输入您的服务老师");
                return;
            }

            // The loader is hidden in both callbacks, so each path has to keep its hide call.
            HWDialogUtils.showLoadingSmallToast(mContext);
            GxHRRequest.masterApply(gender, mobile, name, remark, profession, teacher, 0, new OnDataCallback<String>() {
                @Override
                public void onDataSuccess(String successData) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, "提交成功");
                    finish();
                }

                @Override
                public void onDataFail(String errorCode, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, errorMsg);
                }
            });
        } else {
            ToastUtil.show(mContext, "请输入合法的手机号");
        }
    }

    /**
     * Clicks on this screen go through onViewClicked, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }


}
