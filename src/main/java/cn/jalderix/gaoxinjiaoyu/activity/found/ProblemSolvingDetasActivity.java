/*
 * Shows one question and its answer. init reads the question id and a heading from the launching
 * intent, puts the heading in the header view, and then requests the question detail. A small
 * loading toast stays up while the request runs. A reply fills the answer and title text views; a
 * failure shows the server message and closes the screen. Tapping the header's left action also
 * closes it.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

public class ProblemSolvingDetasActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra gives id 0, which is still sent to questionDetail unchanged.
        question_id = getIntent().getIntExtra("question_id",0);
        String title = getIntent().getStringExtra("title");
        mTitleView.setTitle(title);
        getQuestionDetail();
    }

    private void getQuestionDetail() {
        // Both callback branches hide this toast, so it never outlives the request.
        HWDialogUtils.showLoadingSmallToast(this);
        GxDiscoverRequest.questionDetail(question_id , new OnDataCallback<QuestionListEntity>() {
            @Override
            public void onDataSuccess(QuestionListEntity object) {

                tvAnswer.setText(object.content);
                // This text comes from the reply, so it can differ from the header heading taken
                // from the intent.
                tv_title.setText(object.title);
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(mContext,msg);
                // Closing on failure keeps the screen from staying open with empty answer and
                // title views.
                finish();
            }
        });

    }

    private int question_id;
    /**
     * The binding class attaches this to mLeftAction through a debouncing listener.
     */
    @OnClick({R.id.mLeftAction})
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_problem_solving_detas;
    }
}
