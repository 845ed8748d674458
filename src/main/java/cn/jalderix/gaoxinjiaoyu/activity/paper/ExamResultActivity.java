/*
 * Shows the questions of one finished exam as a grid of answer cards: either the wrong answers
 * (type 1) or the noted questions (any other type). It also shows header counts and the date the
 * exam was taken. layoutId() reads the launch extras, and init() binds the shared data array to
 * AnswerCardAdapter and sends a single request. The response is kept in obj, and both click
 * handlers read paper_id and is_combine from it. Tapping a card opens QuestionActivity at that
 * question, and the reset button reopens the whole paper in redo mode.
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
import cn.jalderix.global.utils.DateUtil;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.examAllNum)
    TextView examAllNum;
    @BindView(R.id.examNum)
    TextView examNum;
    @BindView(R.id.examTime)
    TextView examTime;


    @BindColor(R.color.white)
    int white;

    AnswerCardAdapter adapter;
    /**
     * The success callbacks append to this array and then notify the adapter that init() built on
     * it.
     */
    JSONArray data = new JSONArray();

    int type;
    String exam_id;
    /**
     * Last server response. It stays null until the request succeeds.
     */
    JSONObject obj;

    /**
     * Extras are read here so that type is set before title() and getData() use it. A missing type
     * defaults to 1.
     */
    @Override
    public int layoutId() {
        exam_id = getIntent().getStringExtra("exam_id");
        type = getIntent().getIntExtra("type", 1);
        return R.layout.paper_examresult_activity;
    }

    /**
     * Type 2 gives the notes label. Type 1 and any other value fall back to the wrong-question
     * label.
     */
    @Override
    public String title() {
        switch (type){
            case 1:
                return "错题本";
            case 2:
                return "笔记本";
        }
        return "错题本";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        head_title.setText(getIntent().getStringExtra("name"));
        adapter = new AnswerCardAdapter(data, this);
        grid.setAdapter(adapter);
        getData();
    }

    /**
     * The grid has items only after a response has set obj, so obj is non-null here.
     */
    @OnItemClick(R.id.grid)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("id", obj.getString("paper_id"));
        intent.putExtra("is_combine", obj.getIntValue("is_combine"));
        // Each item's sort is turned into a zero-based index, so an item with sort 3 opens at
        // index 2.
        intent.putExtra("index", data.getJSONObject(position).getIntValue("sort") -1);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.reset){
            // Before the response arrives there is no paper id, so the tap is ignored.
            if(obj == null) return;
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.putExtra("id", obj.getString("paper_id"));
            intent.putExtra("is_redo", 1);
            intent.putExtra("is_combine", obj.getIntValue("is_combine"));
            startActivity(intent);
            // Leaves this result screen after launching the redo.
            onBackPressed();
        }
    }

    /**
     * Type 1 asks for wrong questions and any other type asks for noted questions. Both branches
     * fill the same header and grid and differ only in the count key and its label.
     */
    void getData() {
        if (type == 1) {
            GxPaperRequest.errorQuestions(exam_id, new HWSuccessListener() {
                @Override
                public void onRespone(String message, Object data) {
                    obj = (JSONObject) data;

                    examAllNum.setText(String.format("该卷总题数：%s题", obj.get("total")));
                    examNum.setText(Html.fromHtml(String.format("错题数：<font color='#E95354'>%s题</font>", obj.get("wrong_count"))));
                    // createtime is multiplied by 1000, so a value in seconds becomes the
                    // millisecond value passed to tampToDate. For example, 1 becomes 1000.
                    examTime.setText(String.format("做题时间：%s", DateUtil.tampToDate((obj.getLong("createtime") * 1000), "yyyy-MM-dd")));


                    JSONArray datas = obj.getJSONArray("list");
                    // Appending does not duplicate anything, because getData() runs only once from
                    // init().
                    ExamResultActivity.this.data.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String message, int code) {
                    // On failure only a toast appears, and the header and grid keep their layout
                    // defaults.
                    HWDialogUtils.showToast(ExamResultActivity.this, message);
                }
            });
        } else {
            GxPaperRequest.noteQuestions(exam_id, new HWSuccessListener() {
                @Override
                public void onRespone(String message, Object data) {
                    obj = (JSONObject) data;

                    examAllNum.setText(String.format("该卷总题数：%s题", obj.get("total")));
                    examNum.setText(Html.fromHtml(String.format("笔记题数：<font color='#E95354'>%s题</font>", obj.get("note_count"))));
                    examTime.setText(String.format("做题时间：%s", DateUtil.tampToDate((obj.getLong("createtime") * 1000), "yyyy-MM-dd")));


                    JSONArray datas = obj.getJSONArray("list");
                    ExamResultActivity.this.data.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String message, int code) {
                    HWDialogUtils.showToast(ExamResultActivity.this, message);
                }
            });
        }
    }
}
