/*
 * Screen that shows a list of MajorDetailSchoolMajorListModel rows in a NoScrollListView. It is
 * processed by AndroidAnnotations: the subclass StoryDetailActivity_ sets the layout, injects
 * mMajorListView and then calls init. init, marked @AfterViews, defers to HWBaseActivity.
 * initSubViews attaches the adapter, and initData fills it with five models built locally.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.os.Bundle;
import android.support.annotation.Nullable;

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

@EActivity(R.layout.activity_story_detail)
@SuppressWarnings("unchecked")
public class StoryDetailActivity extends HWBaseActivity {
    /**
     * Created in initSubViews; initDatas uses it, so the adapter must exist before data is loaded.
     */
    private MajorDetailSchoolMajorListAdapter mAdapter;
    // 院校开设的此专业
    @ViewById(R.id.majorListView)
    NoScrollListView mMajorListView;

    /**
     * Built here and handed to the adapter in initDatas.
     */
    private List<MajorDetailSchoolMajorListModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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

    /**
     * Builds five models that all carry the same majorName string. The items are appended to
     * mList, so a second call would leave ten rows.
     */
    private void initDatas() {
        for (int i = 0; i < 5; i++) {
            MajorDetailSchoolMajorListModel model = new MajorDetailSchoolMajorListModel();
            model.majorName = "吉林大学";
            mList.add(model);
        }
        // The list is set on the adapter, then a redraw is requested so the rows appear.
        mAdapter.setRecruitStudentList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {

    }
}
