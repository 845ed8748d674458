package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.RecruitStudentListAdapter;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;
import cn.jalderix.global.activity.HWBaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 全部招生简章
 */
@EActivity(R.layout.activity_student_recruitment_brochure_all)
public class StudentRecruitmentBrochureAllActivity extends HWBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, RecruitStudentListAdapter.ItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created in initSubViews, which must run before initEvent and initDatas use it.
     */
    private RecruitStudentListAdapter mAdapter;
    private List<RecruitStudentListModel> mList = new ArrayList<>();

    @ViewById(R.id.refresh_recruit_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_recruit_student_list)
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Title only, with no search button, unlike the other brochure screen.
        addCommonHeader("招生简章");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new RecruitStudentListAdapter(this);
        mListView.setAdapter(mAdapter);

        ((RadioGroup) findViewById(R.id.rdgType)).check(R.id.rdbAll);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel model) {
        // The clicked model is not put into the intent, so every item opens the detail screen with
        // no extras.
        startActivity(new Intent(StudentRecruitmentBrochureAllActivity.this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    /**
     * Fills ten identical sample entries. Each call appends, so a second call leaves 20 items.
     */
    private void initDatas() {
        for (int i = 0; i < 10; i++) {
            RecruitStudentListModel model = new RecruitStudentListModel();
            model.name = "华中师范大学";
            model.category_name = "成人教育";
            model.desc = "荆防颗粒时代峻峰分手的距离开发是发大水了开发附近的顺口溜附近放声大哭复合大师丰富的是佛挡杀佛的搜房飞的设计费平时都反倒是解放军风刀霜剑覅哦大叔";
            mList.add(model);
        }

        // 刷新数据
        mAdapter.setRecruitStudentList(mList);
        mAdapter.notifyDataSetChanged();
    }

}
