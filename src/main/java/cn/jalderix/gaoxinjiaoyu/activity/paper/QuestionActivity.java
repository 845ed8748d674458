/*
 * Answer screen for one paper, where each question becomes a QuestionFragment page in a ViewPager.
 * layoutId reads the paper id, level, redo and combine flags and an optional start index from the
 * Intent. init picks the level label, shows the answer-card button and calls getData, whose
 * callback fills fragments, sets the title and jumps to the start question. index follows the
 * visible page and routes clicks to that fragment. The answer card reports back through
 * onActivityResult to jump, redo or leave.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.BaseFragmentAdapter;
import cn.jalderix.gaoxinjiaoyu.fragment.QuestionFragment;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    BaseFragmentAdapter adapter;
    TextView titleRight;
    String id;
    /**
     * array and obj hold the parsed paper detail. They are set in getData's callback and stay null
     * until it arrives.
     */
    public JSONArray array;
    public JSONObject obj;
    //当前第几题
    int index = 0;
    //试题类型1，模拟考试，2，历年真题
    int it_type;
    //试题等级
    int it_level;
    int status;
    /**
     * Level-one label by default. init swaps it by level, and any level outside 1 to 3 keeps this
     * one.
     */
    String numStr = "<font color='#FCC002'><small>(HR一级测评考题)</small></font>";
    String dghyC = "<font color='#EA5B63'>[大纲还原]</font>";
    String syt = "<font color='#305FDC'>上一题：</font>";
    String xyt = "<font color='#305FDC'>下一题：</font>";
    String exam_id;

    @Override
    public int layoutId() {
        id = getIntent().getStringExtra("id");
        it_type = getIntent().getIntExtra("type", 1);
        it_level = getIntent().getIntExtra("level", 1);
        status = getIntent().getIntExtra("status", 1);
        // The defaults are the fields' own starting values of 0, because field initializers run at
        // construction, before layoutId.
        is_redo = getIntent().getIntExtra("is_redo", is_redo);
        is_combine = getIntent().getIntExtra("is_combine", is_combine);
        // -1 means no index was passed: the screen starts at 0 and lets the server's last answered
        // question choose the page. A passed index is kept, and isPutIndex stops that override.
        index = getIntent().getIntExtra("index", -1);
        if (index == -1) {
            index = 0;
        } else {
            isPutIndex = true;
        }
        return R.layout.paper_question_activity;
    }


    boolean isPutIndex;

    @Override
    public void init(Bundle savedInstanceState) {
        switch (it_level) {
            case 1:
                numStr = "<font color='#FCC002'><small>(HR一级测评考题)</small></font>";
                break;
            case 2:
                numStr = "<font color='#FCC002'><small>(HR二级测评考题)</small></font>";
                break;
            case 3:
                numStr = "<font color='#FCC002'><small>(HR三级测评考题)</small></font>";
                break;
            default:
                break;
        }
        titleRight = getTitleRight();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("答题卡");
        //获取试卷普通详情
        getData();

        // Built over the same fragments list that getData's callback fills, so
        // notifyDataSetChanged there brings in the new pages.
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps index on the shown page, so onClick forwards to the right fragment.
                index = position;
            }
        });
        pager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // question_id arrives one-based: 5 becomes page 4, while 0 stays 0.
            index = data.getIntExtra("question_id", index);
            index = index > 0 ? index - 1 : index;
            pager.setCurrentItem(index);
        } else if (requestCode == 1 && resultCode == 2) {
            // Result 2 asks for a redo, and result 3 closes this screen as well.
            reStartActivity();
        } else if (requestCode == 1 && resultCode == 3) {
            onBackPressed();
        }

    }

    /**
     * Relaunches with the same extras plus is_redo 1, so the new instance's layoutId reads it and
     * getData requests the redo.
     */
    private void reStartActivity() {
        Intent intent = getIntent();
        intent.putExtra("is_redo", 1);
        finish();
        startActivity(intent);
    }

    @Override
    public String title() {
        return "";
    }

    List<QuestionFragment> fragments = new ArrayList<>();
    int is_redo = 0;
    int is_combine = 0;

    /**
     * Expects a JSONObject with a questions array, name and exam_id, and optionally
     * last_answer_id. It builds one fragment per question in order, passing the question's JSON,
     * the name-based title, the level label, its position, is_combine, the paper id, false and
     * "1".
     */
    public void getData() {
        HWDialogUtils.showLoadingToast(this, null);
        GxPaperRequest.papeDetail(id, is_combine, is_redo, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                QuestionActivity.this.obj = (JSONObject) obj;
                array = QuestionActivity.this.obj.getJSONArray("questions");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    fragments.add(QuestionFragment.getFragment(jsonObject.toJSONString(), QuestionActivity.this.obj.getString("name") + "考题", numStr, i,is_combine,id,false,"1"));
                    //获取是否获取最后一道题的标识
                    if (QuestionActivity.this.obj.getString("last_answer_id") != null && QuestionActivity.this.obj.getString("last_answer_id").equals(jsonObject.getString("id")) && !isPutIndex)
                        index = i;
                }
                exam_id = QuestionActivity.this.obj.getString("exam_id");
                getTitleCenter().setText(QuestionActivity.this.obj.getString("name"));

                adapter.notifyDataSetChanged();
                // Jumps only after the pages exist. For example, if last_answer_id equals the
                // third question's id, index is 2 and the pager opens the third page.
                pager.setCurrentItem(index);
                HWDialogUtils.hideLoadingToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int status) {
                HWDialogUtils.hideLoadingToast();
                HWDialogUtils.showToast(QuestionActivity.this, msg);
            }
        });
    }

    @Override
    //答题卡以外的点击交给当前题目的fragment处理
    public void onClick(View v) {
        if (v.getId() != R.id.titleRight) {
            fragments.get(index).onClick(v);
        } else {
            Intent intent = new Intent(this, AnswerCardActivity.class);
            intent.putExtra("exam_id", exam_id);
            // exam_id comes from the latest getData response, and request code 1 is what
            // onActivityResult checks.
            startActivityForResult(intent, 1);
        }

    }


}
