/*
 * Search screen that lists either teachers or courses for one training type. It takes the initial
 * list kind and the training type from the launching intent. The spinner shows a placeholder row
 * followed by the two kinds. A search tap reads the keywords and the spinner, resets paging, swaps
 * the list adapter and loads page 1. Pull-to-refresh reloads page 1 and pull-up loads the next
 * page, both through the same two loaders, which share page, ismaxpage and requestSeq. Tapping a
 * row opens the matching detail activity.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TrainningCourseAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.TrainningTeacherAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxTrainningRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourse;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourseCategory;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningTeacher;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_trainning_search)
public class TrainningSeachActivity extends HWBaseActivity implements
        AdapterView.OnItemSelectedListener, OnRefreshListener, OnLoadMoreListener, TrainningTeacherAdapter.ItemClickListener, TrainningCourseAdapter.ItemClickListener {
    /**
     * One-based page number sent with each request. onLoadMore increments it, and a failed
     * load-more request decrements it again.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    /**
     * Set once a reply has fewer than pagesize items; while it is set, pull-up only closes the
     * indicator. With pagesize 10, for example, a third page of 7 items sets it, and no fourth
     * request is made.
     */
    private boolean ismaxpage = false;
    private int pagesize = 10;
    /**
     * Also selects the adapter and the loader; any value other than 0 is treated as courses.
     */
    private int listtype = 0;//0老师，1课程
    /**
     * Sent with every request. A value of 1 picks the first pair of spinner labels, and any other
     * value picks the second pair.
     */
    private int trainning_type = 1;
    TrainningTeacherAdapter teacherAdapter;
    private List<GxTrainningTeacher> teacherList;
    TrainningCourseAdapter courseAdapter;
    private List<GxTrainningCourse> courseList;
    private List<GxTrainningCourseCategory> categoryList;
    @ViewById(R.id.refresh_list)
    public SmartRefreshLayout refreshLayout;
    @ViewById(R.id.lv_list)
    ListView listView;
    @ViewById(R.id.spinnerType)
    Spinner mSpinner;
    private ArrayAdapter<String> mSpinnerAdapter;
    private List<String> mSpinnerDataList = new ArrayList<String>();
    @ViewById(R.id.edit_search)
    EditText editText;
    @ViewById(R.id.img_search)
    ImageView mImg_search;
    private String keywords = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("搜索");
        super.onCreate(savedInstanceState);
        // Both extras are read here, before the layout is set and views are bound. A launch
        // without listtype defaults to 1, the course list.
        listtype = getIntent().getIntExtra("listtype", 1);
        trainning_type = getIntent().getIntExtra("trainning_type", 1);


    }

    @AfterViews
    @Override
    public void init() {

        super.init();
    }

    @Override
    public void initSubViews() {
        // Both adapters are created whatever listtype is, so a later search can switch between
        // them and initEvent can attach a click listener to each.
        teacherAdapter = new TrainningTeacherAdapter(this);
        courseAdapter = new TrainningCourseAdapter(this);
        if (listtype == 0) {

            listView.setAdapter(teacherAdapter);
        } else {

            listView.setAdapter(courseAdapter);
        }
    }

    @Override
    public void initData() {
        mSpinnerDataList.add("选择类别");
        if (trainning_type == 1) {
            mSpinnerDataList.add("老师");
            mSpinnerDataList.add("课程");
        } else {
            mSpinnerDataList.add("顾问");
            mSpinnerDataList.add("项目");
        }


        mSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_trainning_searchtype, R.id.text1, mSpinnerDataList);
        mSpinnerAdapter.setDropDownViewResource(R.layout.item_trainning_searchtype);
        mSpinner.setAdapter(mSpinnerAdapter);
        // The spinner position is listtype + 1 because position 0 is the placeholder; listtype 1,
        // for example, selects position 2.
        mSpinner.setSelection(listtype + 1);

    }

    @Override
    public void initEvent() {
        mSpinner.setOnItemSelectedListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Stops SmartRefreshLayout from firing pull-up loading when the list is too short to fill
        // the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        teacherAdapter.setItemClickListener(this);
        courseAdapter.setItemClickListener(this);

    }


    @Click(R.id.img_search)
    public void onSearchClick(View v) {
        // The spinner choice takes effect only here; onItemSelected does nothing, so changing the
        // spinner alone does not reload.
        keywords = editText.getText().toString();
        listtype = mSpinner.getSelectedItemPosition() - 1;
        // The placeholder at position 0 gives -1, which falls back to the teacher list.
        if(listtype<0){
            listtype = 0;
        }
        // Paging is reset so the new search starts at page 1 and load-more is allowed again.
        page = 1;
        ismaxpage = false;
        if (listtype == 0) {

            listView.setAdapter(teacherAdapter);
            loadTeacherData();
        } else {
            listView.setAdapter(courseAdapter);
            loadCourseData();
        }


    }


    public void loadCourseData() {
        // Each call takes a new sequence number, and the reply handler drops any reply whose
        // number is no longer requestSeq. For example, two quick searches get seq 1 and 2; if
        // reply 1 arrives after request 2 was sent, it only closes the load-more indicator.
        final int seq = ++requestSeq;
        if (!refreshLayout.isRefreshing()) {
            //下拉刷新不显示LoadingToast
            HWDialogUtils.showLoadingSmallToast(TrainningSeachActivity.this);
        }
        // keywords, trainning_type, page and pagesize are read from the fields when the call is
        // made.
        GxTrainningRequest.trainingList(keywords, 0, 0,trainning_type, page, pagesize,
                new HWSuccessListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onRespone(String message, Object o) {
                        if (seq != requestSeq) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        List<GxTrainningCourse> list = (List<GxTrainningCourse>) o;
                        // page is read when the reply arrives. Page 1 replaces the whole list and
                        // ends the refresh indicator; later pages append and end the load-more
                        // indicator.
                        if (page == 1) {
                            courseList = list;
                            refreshLayout.finishRefresh();
                        } else {
                            if (list != null) {
                                courseList.addAll(list);
                            }
                            refreshLayout.finishLoadMore();
                        }
                        courseAdapter.setCourseList(courseList);
                        courseAdapter.notifyDataSetChanged();
                        // A null or short page marks the end, for example 10 requested and 4
                        // returned.
                        if (list == null || list.size() < pagesize) {
                            ismaxpage = true;
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                },
                new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int code) {
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Undoes the increment made in onLoadMore so the next pull-up asks for
                            // the same page. If page 3 fails, page goes back to 2 and the next
                            // load requests 3 again.
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        HWDialogUtils.showToast(TrainningSeachActivity.this, message);
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }

    public void loadTeacherData() {
        // Uses the same sequencing and paging as loadCourseData, applied to the teacher list and
        // its adapter.
        final int seq = ++requestSeq;
        if (!refreshLayout.isRefreshing()) {
            //下拉刷新不显示LoadingToast
            HWDialogUtils.showLoadingSmallToast(TrainningSeachActivity.this);
        }
        GxTrainningRequest.teacherList(keywords,  trainning_type,0, page, pagesize,
                new HWSuccessListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onRespone(String message, Object o) {
                        if (seq != requestSeq) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        List<GxTrainningTeacher> list = (List<GxTrainningTeacher>) o;
                        if (page == 1) {
                            teacherList = list;
                            refreshLayout.finishRefresh();
                        } else {
                            if (list != null) {
                                teacherList.addAll(list);
                            }
                            refreshLayout.finishLoadMore();
                        }
                        teacherAdapter.setTeacherList(teacherList);
                        teacherAdapter.notifyDataSetChanged();
                        if (list == null || list.size() < pagesize) {
                            ismaxpage = true;
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                },
                new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int code) {
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        HWDialogUtils.showToast(TrainningSeachActivity.this, message);
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemClickListener(GxTrainningCourse course) {
        // The course screen receives the course id and this screen's training type, while the
        // teacher screen below receives only the teacher id.
        Intent intent = new Intent(this, TrainningCourseActivity_.class);
        intent.putExtra("course_id", course.getId());
        intent.putExtra("trainning_type", trainning_type);
        startActivity(intent);

    }

    @Override
    public void onItemClickListener(GxTrainningTeacher teacher) {
        Intent intent = new Intent(this, TrainningTeacherActivity_.class);
        intent.putExtra("teacher_id", teacher.getId());
        startActivity(intent);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Once the last page is reached, only the indicator is closed, so the pull-up gesture ends
        // without a request.
        if (!ismaxpage) {
            page++;
            if (listtype == 0) {

                loadTeacherData();
            } else {

                loadCourseData();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // listtype is not reset here, so the refresh reloads the kind chosen by the last search or
        // by the intent.
        page = 1;
        ismaxpage = false;
        if (listtype == 0) {

            loadTeacherData();
        } else {

            loadCourseData();
        }
    }
}
