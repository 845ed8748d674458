/*
 * Shows a paper's questions one per page in a ViewPager, built from the response of
 * GxPaperRequest.hrDetail for the id and redo flag taken from the launching intent. layoutId reads
 * the extras, and init sets up the answer-card button, requests the data and attaches an adapter
 * over the fragments list that the response callback fills. The visible page is tracked in index,
 * which is updated by swipes, by the response and by the answer card's result. The answer card
 * returns code 1 to jump to a question, 2 to reset the task and restart with is_redo set to 1, or
 * 3 to close.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.BaseFragmentAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.fragment.QuestionFragment;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HRQuestionActivity extends BaseActivity {

    /**
     * One fragment per question, filled in the hrDetail response. The adapter holds this same
     * list, so notifyDataSetChanged is enough to show the new pages, and onClick uses index to
     * pick the fragment to forward clicks to.
     */
    List<QuestionFragment> fragments = new ArrayList<>();

    BaseFragmentAdapter adapter;

    /**
     * obj holds the whole detail response, and array holds its "questions" entries.
     */
    public JSONObject obj;
    public JSONArray array;
    String id;


    String exam_id;
    TextView titleRight;
    int it_type;
    int it_level;
    int status;
    /**
     * Sent to hrDetail as the redo flag; reStartActivity relaunches with this extra set to 1.
     */
    int is_redo = 0;
    int is_combine = 0;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int layoutId() {
        id = getIntent().getStringExtra("id");
        it_type = getIntent().getIntExtra("type", 1);
        it_level = getIntent().getIntExtra("level", 1);
        status = getIntent().getIntExtra("status", 1);
        is_redo = getIntent().getIntExtra("is_redo", is_redo);
        is_combine = getIntent().getIntExtra("is_combine", is_combine);
        // -1 means no index extra was passed: paging starts at 0 and the response may move to the
        // last answered question. With an extra, isPutIndex keeps the caller's page; for example,
        // index 3 stays on page 3 even if the last answer was on the seventh question.
        index = getIntent().getIntExtra("index", -1);
        if (index == -1) {
            index = 0;
        } else {
            isPutIndex = true;
        }
        return R.layout.paper_question_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleRight = getTitleRight();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("答题卡");
        getData();
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        // Keeps index equal to the visible page so that onClick forwards clicks to the fragment
        // the user is seeing.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                index = position;
            }
        });
        pager.setAdapter(adapter);
    }

    int index = 0;
    boolean isPutIndex;

    private String isAuth;

    @Override
    public String title() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the answer card. For result 1, question_id is read as a 1-based number
        // and turned into a page position: 5 gives page 4, and 0 stays 0.
        if (requestCode == 1 && resultCode == 1) {
            index = data.getIntExtra("question_id", index);
            index = index > 0 ? index - 1 : index;
            pager.setCurrentItem(index);
        } else if (requestCode == 1 && resultCode == 2) {
            resetTask();
        } else if (requestCode == 1 && resultCode == 3) {
            finish();
        }
    }

    /**
     * Shows a loader while the task is reset. On success the activity is restarted; on failure the
     * error is shown and the current questions stay open.
     */
    private void resetTask() {
        HWDialogUtils.showLoadingSmallToast(mContext);
        GxHRRequest.resetTask(id, new OnDataCallback<String>() {

            @Override
            public void onDataSuccess(String successData) {
                HWDialogUtils.hideLoadingSmallToast();
                reStartActivity();
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    /**
     * Reuses the launch intent so that id, type, level and index carry over, and adds is_redo=1 so
     * the new instance asks hrDetail for the redo data. finish is called before the restart so the
     * old instance does not remain.
     */
    private void reStartActivity() {
        Intent intent = getIntent();
        intent.putExtra("is_redo", 1);
        finish();
        startActivity(intent);
    }

    public void getData() {
        HWDialogUtils.showLoadingToast(this, null);
        GxPaperRequest.hrDetail(id, is_redo, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                HRQuestionActivity.this.obj = (JSONObject) obj;
                array = HRQuestionActivity.this.obj.getJSONArray("questions");
                isAuth = HRQuestionActivity.this.obj.getString("is_auth");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject arrayJSONObject = array.getJSONObject(i);
                    // Each question is passed as a JSON string, together with the paper name plus
                    // "考题" as the title, its position i, the combine flag, the paper id and
                    // is_auth.
                    fragments.add(QuestionFragment.getFragment(arrayJSONObject.toJSONString(), HRQuestionActivity.this.obj.getString("name") + "考题",
                                    "", i, is_combine, id, true, isAuth
                            )
                    );
                    // The question whose id equals last_answer_id becomes the resume page unless
                    // the caller fixed one. If several ids match, the last match wins.
                    if (HRQuestionActivity.this.obj.getString("last_answer_id").equals(arrayJSONObject.getString("id"))) {
                        if (!isPutIndex) {
                            index = i;
                        }
                    }
                }

                // Kept for the answer-card intent built in onClick.
                exam_id = HRQuestionActivity.this.obj.getString("exam_id");
                getTitleCenter().setText(HRQuestionActivity.this.obj.getString("name"));
                // The pages must exist in the adapter before setCurrentItem can select the resume
                // page.
                adapter.notifyDataSetChanged();
                pager.setCurrentItem(index);
                HWDialogUtils.hideLoadingToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.hideLoadingToast();
                HWDialogUtils.showToast(HRQuestionActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the title-bar button goes to the question on the visible page.
        if (v.getId() != R.id.titleRight) {
            fragments.get(index).onClick(v);
        } else {
            Intent intent = new Intent(this, AnswerCardActivity.class);
            intent.putExtra("exam_id", exam_id);
            intent.putExtra("from_hr", true);
            // Request code 1 is what onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }
}
