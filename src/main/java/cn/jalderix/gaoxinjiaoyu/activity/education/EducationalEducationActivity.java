/*
 * Shows the degree-education landing screen: two short lists, recruitment brochures and major
 * types, both filled from a single index request, plus text links that open related screens. init
 * runs after view injection and hands off to the base class. initSubViews creates the two
 * adapters, initData starts the request and initEvent attaches listeners to the adapters and
 * links, so initSubViews must run before initEvent. List item clicks and link clicks each start
 * another activity.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.adapter.MajorTypeListAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.RecruitStudentListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxEducationRequest;
import cn.jalderix.gaoxinjiaoyu.model.MajorTypeListModel;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.views.NoScrollListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 学历教育
 */
@EActivity(R.layout.activity_educational_education)
public class EducationalEducationActivity extends HWBaseActivity implements
        OnRefreshListener,
        OnLoadMoreListener,
        RecruitStudentListAdapter.ItemClickListener,
        MajorTypeListAdapter.ItemClickListener,
        View.OnClickListener {

    /**
     * Both lists are replaced, not appended to, by the lists taken from each index response.
     */
    private List<RecruitStudentListModel> mRecruitStudentList = new ArrayList<>();
    private List<MajorTypeListModel> mMajorTypeList = new ArrayList<>();

    @ViewById(R.id.tv_student_recruit_brochure)
    TextView mTvStudentRecruitBrochure;

    @ViewById(R.id.tv_more_recruit_student)
    TextView mTv_more_recruit_student;

    @ViewById(R.id.tv_major_type)
    TextView mTv_major_type;

    @ViewById(R.id.tv_more_major_type)
    TextView mTv_more_major_type;

    @ViewById(R.id.tv_school_recommendation)
    TextView mTv_school_recommendation;


    @ViewById(R.id.recruitStudentListView)
    NoScrollListView mRecruitStudentListView;
    private RecruitStudentListAdapter mRecruitStudentListAdapter;

    @ViewById(R.id.majorTypeListView)
    NoScrollListView mMajorTypeListView;
    private MajorTypeListAdapter mMajorTypeListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("学历教育");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // Adapters are created here and must exist before initEvent registers this activity as
        // their item click listener, or that call fails on a null adapter.
        mRecruitStudentListAdapter = new RecruitStudentListAdapter (this);
        mRecruitStudentListView.setAdapter(mRecruitStudentListAdapter);

        mMajorTypeListAdapter = new MajorTypeListAdapter(this);
        mMajorTypeListView.setAdapter(mMajorTypeListAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRecruitStudentListAdapter.setItemClickListener(this);
        mMajorTypeListAdapter.setItemClickListener(this);
        mTvStudentRecruitBrochure.setOnClickListener(this);
        mTv_more_recruit_student.setOnClickListener(this);
        mTv_major_type.setOnClickListener(this);
        mTv_more_major_type.setOnClickListener(this);
        mTv_school_recommendation.setOnClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onItemClickListener(MajorTypeListModel item) {
        // The clicked item is not put into the intent, so every major type opens the same detail
        // screen with no extras.
        startActivity(new Intent(this, StoryDetailActivity_.class));
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel item) {
        // As with majors, the brochure item is not passed on, so the detail screen gets no extras.
        startActivity(new Intent(this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    private void initDatas(){
        GxEducationRequest.index(
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object object) {
                        // The response is read as a list of lists by position: element 1 holds the
                        // recruitment brochures and element 2 the major types, and element 0 is
                        // not read. A response with fewer than three elements throws here.
                        List<List<?>> list = (List<List<?>>) object;
                        mRecruitStudentList = (List<RecruitStudentListModel>) list.get(1);
                        mRecruitStudentListAdapter.setRecruitStudentList(mRecruitStudentList);
                        mRecruitStudentListAdapter.notifyDataSetChanged();

                        mMajorTypeList = (List<MajorTypeListModel>) list.get(2);
                        mMajorTypeListAdapter.setMajorTypeList(mMajorTypeList);
                        mMajorTypeListAdapter.notifyDataSetChanged();
                    }
                }
                , new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int status) {
                        // The server's failure message is shown unchanged, and the lists keep
                        // whatever they held before.
                        HWDialogUtils.showToast(EducationalEducationActivity.this, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_student_recruit_brochure://招生简章
                // AndroidAnnotations screens are started through their _ subclasses, the ones that
                // fill @ViewById fields.
                startActivity(new Intent(this, StudentRecruitmentBrochureActivity_.class));
            break;

            case R.id.tv_more_recruit_student://更多招生简章
                startActivity(new Intent(this, StudentRecruitmentBrochureAllActivity_.class));
                break;

            // The major-type title and its "more" link both open the same category screen.
            case R.id.tv_major_type:
                startActivity(new Intent(this, MajorCategoryActivity_.class));
                break;

            case R.id.tv_more_major_type:
                startActivity(new Intent(this, MajorCategoryActivity_.class));
                break;

            case R.id.tv_school_recommendation:
                startActivity(new Intent(this, SchoolRecommendationActivity_.class));
                break;
                default:break;
        }
    }
}
