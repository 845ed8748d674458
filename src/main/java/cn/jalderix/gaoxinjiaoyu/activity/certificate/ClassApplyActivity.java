/*
 * Collects a mobile number, name, remark and teacher for a class application and sends them to one
 * of three requests, chosen by the "type" extra. init reads the "title", "type" and "id" extras
 * and shows the title when one is present. applyAction checks the input, shows a loading toast and
 * calls masterplanApply, storeApply or planApply. Every branch handles its result the same way: it
 * hides the toast, then closes on success or shows the server's message on failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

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
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

/**
 * <p>说明：报名申请</p>
 */
public class ClassApplyActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mMobileValue)
    EditText mMobileValue;
    @BindView(R.id.mNameValue)
    EditText mNameValue;
    @BindView(R.id.mRemarkValue)
    EditText mRemarkValue;
    /**
     * Bound as an EditText; its trimmed text is sent as the teacher argument.
     */
    @BindView(R.id.txtv_teacher)
    EditText txtv_teacher;
    @BindView(R.id.mVideoTitleLabel)
    TextView mVideoTitleLabel;

    /**
     * Only displayed in mVideoTitleLabel; it is not sent with the application.
     */
    private String title;//标题
    /**
     * Passed as the first argument to whichever apply request runs.
     */
    private String id;//id

    @Override
    public int layoutId() {
        return R.layout.activity_class_apply;
    }

    /**
     * Picks the request: "master", "store", or any other value including null, which falls through
     * to planApply.
     */
    private String type;

    @Override
    public void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setTitle("参课申请");
        // Without a title extra the label keeps the text it has from the layout.
        if (!TextUtils.isEmpty(title)) {
            mVideoTitleLabel.setText(title);
        }


    }

    @Override
    public void onClick(View v) {

    }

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
        String teacher = txtv_teacher.getText().toString().trim();
        // Only the trimmed length is tested: an entry of exactly 11 characters passes and any
        // other length stops here.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtil.show(mContext, "请输入合法的手机号");
            return;
        }
        // Remark and teacher may be empty; only the name is required besides the phone.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入姓名");
            return;
        }
        // Shown once before the branch; the callbacks of whichever request runs hide it.
        HWDialogUtils.showLoadingSmallToast(mContext);
        // The constant comes first in equals, so a null type does not throw and reaches the last
        // branch. Example: "store" goes to storeApply, while a missing extra goes to planApply.
        if ("master".equals(type)) {
            GxHRRequest.masterplanApply(id, mobile, name, remark, teacher,new OnDataCallback<String>() {
                @Override
                public void onDataSuccess(String data) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, "提交成功");
                    finish();
                }

                @Override
                public void onDataFail(String code, String message) {
                    // On failure the screen stays open with its inputs kept, so the user can
                    // resend.
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, message);
                }
            });
        } else if ("store".equals(type)){
            GxHRRequest.storeApply(id, mobile, name, remark, teacher, new OnDataCallback<String>() {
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


        else {
            // Default branch, taken for null and for every type other than "master" and "store".
            GxHRRequest.planApply(id, mobile, name, remark, teacher,new OnDataCallback<String>() {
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

}
