/*
 * Screen that requests a course list through GxPaperRequest.courseList and shows it in a
 * RecyclerView. The success callback parses the response with Gson into a list of GxCourses and
 * hands it to kcpxData. kcpxData builds the adapter and opens CourseDetailActivity for a tapped
 * course. A failure shows the server's message, and the back view closes the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.CoursesAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxCourses;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StoryListActivity extends BaseActivity {

    @BindView(R.id.recycler_therecent)
    RecyclerView recyclerTherecent;

    /**
     * Sent as the first argument of the course request; nothing in this class assigns it.
     */
    private String ketword;

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    void initData() {
        // Sends ketword with the fixed arguments 1 and 10.
        GxPaperRequest.courseList(ketword, 1, 10, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object data) {
                Gson gson = new Gson();
                // data.toString() must be JSON array text. The TypeToken carries the generic
                // List<GxCourses> type that a plain Class cannot express. Malformed text makes
                // Gson throw inside this callback.
                List<GxCourses> gxCoursesList = gson.fromJson(data.toString(), new TypeToken<List<GxCourses>>() {
                }.getType());
                kcpxData(gxCoursesList);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * Each call creates a new adapter and layout manager, replacing whatever the list showed
     * before.
     */
    void kcpxData(List<GxCourses> gxCoursesList) {
        CoursesAdapter coursesAdapter = new CoursesAdapter(this, gxCoursesList);
        recyclerTherecent.setLayoutManager(new LinearLayoutManager(this));
        recyclerTherecent.setAdapter(coursesAdapter);
        coursesAdapter.setOnClickListener(new CoursesAdapter.listClick() {
            @Override
            public void onClickListener(View v, GxCourses model) {
                Intent intent = new Intent(StoryListActivity.this, CourseDetailActivity.class);
                // The course id travels under the "course_id" extra, so the detail screen must
                // read that same key.
                intent.putExtra("course_id", model.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_story_list;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The rl_back view acts as this screen's back button.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
