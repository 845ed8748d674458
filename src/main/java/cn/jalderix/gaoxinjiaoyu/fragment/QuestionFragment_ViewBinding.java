/*
 * Ties each QuestionFragment view field to its view in the inflated layout and clears those fields
 * when released. The constructor looks up every view by id in source and assigns it to the
 * matching field. unbind drops the target first, then nulls each field, so the fragment holds no
 * view references afterwards.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.dghy = Utils.findRequiredViewAsType(source, R.id.dghy, "field 'dghy'", TextView.class);
    target.examTitle = Utils.findRequiredViewAsType(source, R.id.examTitle, "field 'examTitle'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.tj = Utils.findRequiredViewAsType(source, R.id.tj, "field 'tj'", TextView.class);
    target.submitExam = Utils.findRequiredViewAsType(source, R.id.submitExam, "field 'submitExam'", TextView.class);
    target.anser_edt = Utils.findRequiredViewAsType(source, R.id.anser_edt, "field 'anser_edt'", EditText.class);
    target.topic_image = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'topic_image'", ImageView.class);
    target.analysis_image = Utils.findRequiredViewAsType(source, R.id.analysis_image, "field 'analysis_image'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", LinearLayout.class);
    // answerBody and content_body are bound as plain View since only their visibility is used.
    target.answerBody = Utils.findRequiredView(source, R.id.answerBody, "field 'answerBody'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.content_body = Utils.findRequiredView(source, R.id.content_body, "field 'content_body'");
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.mRedoAction = Utils.findRequiredViewAsType(source, R.id.mRedoAction, "field 'mRedoAction'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The ad_imgv field is bound to the question_ads id, not an id of its own name.
    target.ad_imgv = Utils.findRequiredViewAsType(source, R.id.question_ads, "field 'ad_imgv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.dghy = null;
    target.examTitle = null;
    target.answer = null;
    target.tj = null;
    target.submitExam = null;
    target.anser_edt = null;
    target.topic_image = null;
    target.analysis_image = null;
    target.group = null;
    target.difficulty = null;
    target.answerBody = null;
    target.content = null;
    target.content_body = null;
    target.text_content = null;
    target.mRedoAction = null;
    target.scroll = null;
    target.ad_imgv = null;
  }
}
