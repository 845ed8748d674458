/*
 * Lets the user write a question with a title and content and submit it under the level id
 * received in the launching intent. The commit button rejects empty fields with a toast. Otherwise
 * it shows a loading indicator and sends both texts and level_id through
 * GxDiscoverRequest.studentQuestionAdd. On either response it shows the returned message and hides
 * the indicator, closing the screen only on success.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

public class StudentQuestionAddActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Read from the level_id extra in init; it is 0 when the extra is absent.
     */
    private int level_id;

    @Override
    public int layoutId() {
        return R.layout.activity_student_question_add;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("学友圈");
        level_id = getIntent().getIntExtra("level_id", 0);
    }

    @OnClick({R.id.mLeftAction, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.btn_commit:
                // TextUtils.isEmpty rejects only zero-length text, so whitespace-only input
                // passes.
                if (TextUtils.isEmpty(etTitle.getText().toString()) || TextUtils.isEmpty(etContent.getText().toString())) {
                    HWDialogUtils.showToast(mContext, "标题或内容不能为空");
                } else {
                    // The indicator stays visible until one of the two listeners below hides it.
                    HWDialogUtils.showLoadingSmallToast(mContext);
                    GxDiscoverRequest.studentQuestionAdd(etTitle.getText().toString(), etContent.getText().toString(), level_id, new HWSuccessListener() {
                        @Override
                        public void onRespone(String s, Object obj) {
                            HWDialogUtils.showToast(mContext, s);

                            HWDialogUtils.hideLoadingSmallToast();

                            //返回上一级页面
                            finish();
                        }
                    }, new HWFailuredListener() {//请求失败
                        @Override
                        public void onRespone(String s, int i) {
                            HWDialogUtils.showToast(mContext, s);
                            HWDialogUtils.hideLoadingSmallToast();
                        }
                    });
                }
                break;
        }
    }
}
