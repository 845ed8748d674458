/*
 * Shows a brochure detail screen whose major list is filled locally with five entries that share
 * one major name, and no request is made. The header's search icon opens SearchActivity, and
 * initEvent attaches nothing.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.MajorDetailSchoolMajorListAdapter;
import cn.jalderix.gaoxinjiaoyu.model.MajorDetailSchoolMajorListModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.views.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 招生简章详情
 */
@EActivity(R.layout.activity_student_recruitment_brochure_detail)
public class StudentRecruitmentBrochureDetailActivity extends HWBaseActivity {

    /**
     * Created in initSubViews and given mList once initDatas has filled it.
     */
    private MajorDetailSchoolMajorListAdapter mAdapter;
    private List<MajorDetailSchoolMajorListModel> mList = new ArrayList<>();

    /**
     * Bound from majorListView and shown inside this screen's layout.
     */
    @ViewById(R.id.majorListView)
    NoScrollListView mMajorListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same header as the list screen, with the search icon opening SearchActivity.
        addCommonHeader("招生简章", R.mipmap.img_trans_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudentRecruitmentBrochureDetailActivity.this, SearchActivity.class));
            }
        });
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new MajorDetailSchoolMajorListAdapter(this);
        mMajorListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {

    }

    private void initDatas() {
        // Adds five entries, each with only majorName set and the same value.
        for (int i = 0; i < 5; i++) {
            MajorDetailSchoolMajorListModel majorListModel = new MajorDetailSchoolMajorListModel();
            majorListModel.majorName = "建筑工程技术";

            // Appends to the existing list, so another call to initDatas would add five more
            // entries.
            mList.add(majorListModel);
        }
        // Hands the list over and redraws, so all five rows appear at once.
        mAdapter.setRecruitStudentList(mList);
        mAdapter.notifyDataSetChanged();
    }


}
