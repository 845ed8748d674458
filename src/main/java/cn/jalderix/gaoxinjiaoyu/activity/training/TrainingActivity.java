/*
 * Home screen for in-company training. It lists teachers and offers buttons that open the search
 * screen. initData fetches the first page of ten teachers into the adapter, and tapping an item
 * opens the teacher screen with that teacher's id. Each search button calls openSearch with a list
 * kind and a training kind, which reach the search screen as intent extras.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TrainningTeacherAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxTrainningRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningTeacher;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 企业内训首页：推荐老师列表，以及搜索老师、课程、顾问、项目的入口。
 */
@EActivity(R.layout.activity_trainning)
public class TrainingActivity extends HWBaseActivity implements TrainningTeacherAdapter.ItemClickListener {

    @ViewById(R.id.lv_teach_list)
    ListView teacherListView;
    /**
     * Set in initSubViews and used by initEvent and by the request callback.
     */
    TrainningTeacherAdapter teacherAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("企业内训");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        teacherAdapter = new TrainningTeacherAdapter(this);
        teacherListView.setAdapter(teacherAdapter);
    }

    @Override
    public void initData() {
        // 推荐的老师与顾问（type 0 不分类别），取第一页
        GxTrainningRequest.teacherList("", 0, 1, 1, 10,
                new HWSuccessListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onRespone(String message, Object o) {
                        // The response replaces the adapter's list as a whole; only this first
                        // page is ever loaded here.
                        teacherAdapter.setTeacherList((List<GxTrainningTeacher>) o);
                        teacherAdapter.notifyDataSetChanged();
                    }
                },
                new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int code) {
                        // On failure the adapter's list is left untouched and only a toast is
                        // shown.
                        HWDialogUtils.showToast(TrainingActivity.this, message);
                    }
                });
    }

    @Override
    public void initEvent() {
        teacherAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClickListener(GxTrainningTeacher teacher) {
        // Opens the generated subclass, which is what binds the views; the id goes in the
        // "teacher_id" extra, which the teacher screen reads with getIntExtra and a default of 0.
        Intent intent = new Intent(this, TrainningTeacherActivity_.class);
        intent.putExtra("teacher_id", teacher.getId());
        startActivity(intent);
    }

    /**
     * listtype：0 老师，1 课程；trainning_type：1 培训，2 咨询
     */
    private void openSearch(int listtype, int trainningType) {
        // Targets the generated subclass, and both values are sent as int extras.
        Intent intent = new Intent(this, TrainningSeachActivity_.class);
        intent.putExtra("listtype", listtype);
        intent.putExtra("trainning_type", trainningType);
        startActivity(intent);
    }

    @Click(R.id.btn_teacher)
    public void onTeacherClick(View view) {
        openSearch(0, 1);
    }

    @Click(R.id.btn_course)
    public void onCourseClick(View view) {
        openSearch(1, 1);
    }

    @Click(R.id.btn_counselor)
    public void onCounselorClick(View view) {
        openSearch(0, 2);
    }

    @Click(R.id.btn_project)
    public void onProjectClick(View view) {
        openSearch(1, 2);
    }

    /**
     * Opens the same search as the teacher button: list kind 0 with training type 1.
     */
    @Click(R.id.btn_more)
    public void onMoreClick(View view) {
        openSearch(0, 1);
    }
}
