/*
 * Shows one survey's course details and questions, lets the user enter a score for each question
 * plus a free-text comment, and submits the answers. init() sets up the list, reads the "survey"
 * parcelable extra and calls queryData(). The fetched detail then fills the header labels, the
 * comment box and the question list. submitAction() does nothing until that fetch succeeds, and it
 * reads the scores back out of the row views through the layout manager, not from the adapter's
 * data.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.SurveyDetailAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.QuestionEntity;
import cn.jalderix.gaoxinjiaoyu.model.SurveyDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.SurveyEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SurveyDetailActivity extends BaseActivity {

  @BindView(R.id.mTeacherNameLabel)
  TextView mTeacherNameLabel;
  @BindView(R.id.mCourseTimeLabel)
  TextView mCourseTimeLabel;
  @BindView(R.id.mCourseNameLabel)
  TextView mCourseNameLabel;
  @BindView(R.id.mTitleView)
  PublicHeadView mTitleView;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mOtherReason)
  EditText mOtherReason;

  private List<QuestionEntity> entities = new ArrayList<>();
  private SurveyEntity surveyEntity;
  /**
   * Loaded survey detail. It stays null until queryData succeeds, and submitAction checks that
   * first.
   */
  private SurveyDetailEntity entity;
  /**
   * Kept as a field because submitAction finds each row's view through it.
   */
  private LinearLayoutManager manager;
  private SurveyDetailAdapter adapter;

  @Override
  public int layoutId() {
    return R.layout.activity_survey_detail;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mTitleView.setTitle("问卷调查");
    mTitleView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    manager = new LinearLayoutManager(mContext);
    manager.setSmoothScrollbarEnabled(true);
    manager.setAutoMeasureEnabled(true);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(manager);
    adapter = new SurveyDetailAdapter(R.layout.adapter_survey_detail, entities);
    mRecyclerView.setAdapter(adapter);

    // Must be read before queryData, which needs its id.
    surveyEntity = getIntent().getParcelableExtra("survey");
    queryData();
  }

  @Override
  public void onClick(View v) {

  }

  private void queryData() {
    GxHRRequest.querySurveyDetailData(surveyEntity.id, new OnDataCallback<SurveyDetailEntity>() {
      @Override
      public void onDataSuccess(SurveyDetailEntity result) {
        entity = result;
        mOtherReason.setText(result.suggest);
        // The list field now refers to the server's list, so the scores written in submitAction
        // land in the same objects the adapter shows.
        entities = updateQuestions(result.questions);
        adapter.setNewData(entities);
        updateView();
      }

      @Override
      public void onDataFail(String status, String err) {
        ToastUtil.show(mContext, err);
      }
    });
  }

  /**
   * Sets each question's section label from its type and marks the first question of each section
   * to show a header, assuming the types run 1, 2, 3 in order. For example, types [1,1,2,3,3] give
   * showLabel true, false, true, true, false. A type met out of turn gets no header, and types
   * outside 1 to 3 are left as they are.
   */
  private List<QuestionEntity> updateQuestions(List<QuestionEntity> questions) {
    int current = 1;
    for (QuestionEntity question : questions) {
      if (question.type == 1) {
        question.label = "课程教学";
        question.showLabel = 1 == current ? true : false;
        current = 2;
      } else if (question.type == 2) {
        question.label = "课程服务";
        question.showLabel = 2 == current ? true : false;
        current = 3;
      } else if (question.type == 3) {
        question.label = "课程影响";
        question.showLabel = 3 == current ? true : false;
        current = 4;
      }
    }
    return questions;
  }

  private void updateView() {
    mTeacherNameLabel.setText(entity.teacher_name);
    mCourseNameLabel.setText(entity.title);
    mCourseTimeLabel.setText(DateTimeUtil.getShortStrTime(String.valueOf(entity.course_time)));
  }

  @OnClick(R.id.mSubmitAction)
  public void submitAction() {
    if (entity == null) {
      return;
    }
    // The permission and already-done checks run before any score is read, so no input is
    // validated when submitting is not allowed.
    if (entity.is_auth == 0) {
      ToastUtil.show(mContext, "你没有问卷调查的权限");
      return;
    }
    if (surveyEntity.status.equals("1")) {
      ToastUtil.show(mContext, "你已进行过问卷调查");
      return;
    }
    // Each score must be non-empty and at most 10. The first bad row stops the loop with a
    // message, but rows checked before it keep the scores already written to their entities.
    for (int i = 0; i < entities.size(); i++) {
      View mLayout = manager.findViewByPosition(i);
      EditText mScore = (EditText) mLayout.findViewById(R.id.mScoreValue);
      String mScoreStatus = mScore.getText().toString().trim();
      if (TextUtils.isEmpty(mScoreStatus) || Integer.parseInt(mScoreStatus) > 10) {
        ToastUtil.show(mContext, "请输入合适的分数");
        return;
      } else {
        entities.get(i).score = mScoreStatus;
      }
    }
    // Answers are encoded as id:score pairs joined by '|'. For example, ids 5 and 7 with scores 8
    // and 9 give "5:8|7:9".
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < entities.size(); i++) {
      if (i != 0) {
        builder.append("|");
      }
      builder.append(entities.get(i).id);
      builder.append(":");
      builder.append(entities.get(i).score);
    }
    String other = mOtherReason.getText().toString().trim();
    // The loading indicator is hidden in both callbacks; success also closes the screen.
    HWDialogUtils.showLoadingSmallToast(mContext);
    GxHRRequest.submitSurvey(surveyEntity.id, builder.toString(), other, new OnDataCallback<String>() {
      @Override
      public void onDataSuccess(String result) {
        HWDialogUtils.hideLoadingSmallToast();
        ToastUtil.show(mContext, "提交调查评论成功");
        finish();
      }

      @Override
      public void onDataFail(String status, String err) {
        HWDialogUtils.hideLoadingSmallToast();
        ToastUtil.show(mContext, err);
      }
    });
  }
}
