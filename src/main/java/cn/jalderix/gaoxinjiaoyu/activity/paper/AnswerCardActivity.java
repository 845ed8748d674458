/*
 * Shows an exam's answer card: a grid with one cell per question, plus a summary line of total,
 * answered, unanswered and correct counts. init attaches the adapter to the shared data array, and
 * getData fills that array from one of two requests, chosen by the from_hr extra read in layoutId.
 * Tapping a cell does one of two things. When from_my is 1 it opens QuestionActivity at that
 * question; otherwise it hands the 1-based question number back to the caller as result code 1.
 * The reset and end buttons return result codes 2 and 3.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnItemClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.AnswerCardAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AnswerCardActivity extends BaseActivity {

    @BindView(R.id.group)
    GridView group;
    /**
     * Rows shown by the grid. The same instance is passed to the adapter in init, so responses are
     * appended to it rather than replacing the field.
     */
    JSONArray data = new JSONArray();
    AnswerCardAdapter adapter;
    String exam_id;

    @BindColor(R.color.white)
            int white;

    @BindView(R.id.examDesc)
    TextView examDesc;
    @Override
    public int layoutId() {
        // The intent extras are read here, alongside picking the layout, so that exam_id and
        // fromHr hold values for getData.
        exam_id = getIntent().getStringExtra("exam_id");
        fromHr = getIntent().getBooleanExtra("from_hr",false);
        return R.layout.paper_answercard_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new AnswerCardAdapter(data ,this);
        group.setAdapter(adapter);

        getData();
    }

    /**
     * HTML template for the summary line. The four %s slots take total, answer_count,
     * no_answer_count and correct_count in that order, and Html.fromHtml renders the font colours.
     */
    String format = "共<font color='#305FDC'>%s</font>题，已答<font color='#305FDC'>%s</font>题，未答<font color='#F78B0C'>%s</font>题，答对<font color='#F78B0C'>%s</font>题。";

    /**
     * Set only by the answerCard response. Until then it is empty and is_combine is 0, and those
     * are the values a cell tap would pass to QuestionActivity.
     */
    String paper_id = "";
    int is_combine;
    private boolean fromHr;

    /**
     * Both branches render the summary, append the list to data and refresh the grid, but only the
     * answerCard branch records paper_id and is_combine. A failure in either branch only shows its
     * message as a toast.
     */
    void getData(){
        if(fromHr){//hr申请
            GxPaperRequest.hrAnswerCard(exam_id , new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object obj) {
                    JSONObject jsonObject = (JSONObject) obj;

                    examDesc.setText(Html.fromHtml(String.format(format,jsonObject.get("total"),jsonObject.getString("answer_count"),jsonObject.getString("no_answer_count"),jsonObject.getString("correct_count"))));
                    JSONArray temp = jsonObject.getJSONArray("list");


                    data.addAll(temp);

                    adapter.notifyDataSetChanged();
                }
            } , new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int code) {
                    HWDialogUtils.showToast(AnswerCardActivity.this , msg);
                }
            });
        }else{
            GxPaperRequest.answerCard(exam_id, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object obj) {
                    JSONObject jsonObject = (JSONObject) obj;

                    examDesc.setText(Html.fromHtml(String.format(format,jsonObject.get("total"),jsonObject.getString("answer_count"),jsonObject.getString("no_answer_count"),jsonObject.getString("correct_count"))));
                    JSONArray temp = jsonObject.getJSONArray("list");

                    // getInteger returns a boxed number, and String.valueOf turns it into the text
                    // extra QuestionActivity receives; for example, 42 becomes "42".
                    paper_id = String.valueOf(jsonObject.getInteger("paper_id"));
                    is_combine = jsonObject.getIntValue("is_combine");

                    data.addAll(temp);

                    adapter.notifyDataSetChanged();
                }
            } , new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int code) {
                    HWDialogUtils.showToast(AnswerCardActivity.this , msg);
                }
            });
        }
    }

    /**
     * The grid position is 0-based. The return branch turns it into a 1-based question_id, so
     * tapping the first cell (position 0) returns question_id 1 with result code 1 before the
     * screen closes.
     */
    @OnItemClick(R.id.group)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // from_my defaults to 0, so only callers that pass 1 take the QuestionActivity path.
        if (getIntent().getIntExtra("from_my", 0) == 1) {
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.putExtra("id", paper_id);
            intent.putExtra("is_combine", is_combine);
            // QuestionActivity opens at this 0-based "index", the grid position.
            intent.putExtra("index", position);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("question_id", position + 1);
            setResult(1, intent);
            onBackPressed();
        }
    }

    /**
     * Result code 2 (reset answers) or 3 (end answering) tells the calling screen which button was
     * pressed; onBackPressed then closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_answer://重新作答
                setResult(2);
                onBackPressed();
                break;
            case R.id.end_answer://结束答题
                setResult(3);
                onBackPressed();
                break;

        }
    }

    @Override
    public String title() {
        return "答题卡";
    }
}
