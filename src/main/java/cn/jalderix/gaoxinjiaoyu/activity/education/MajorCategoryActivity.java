/*
 * Lists majors in a pull-to-refresh list and builds a row of category radio buttons from the
 * server. initData sends two independent requests. The categoryList response appends a header view
 * and a radio button per category to the type group, and the majorList response, requested through
 * initDatas, replaces the adapter's data. A pull to refresh repeats only the major list request,
 * and a load-more gesture just ends at once. Tapping a major opens the story detail screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.adapter.MajorCategoryListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxEducationRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxEducationCategory;
import cn.jalderix.gaoxinjiaoyu.model.MajorCategoryListModel;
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
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 专业类别
 */
@EActivity(R.layout.activity_major_category)
public class MajorCategoryActivity extends HWBaseActivity implements
        OnRefreshListener,
        OnLoadMoreListener,
        MajorCategoryListAdapter.ItemClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Replaced by the list from each successful majorList response.
     */
    private List<MajorCategoryListModel> mList = new ArrayList<>();

    @ViewById(R.id.refresh_major_list)
    public SmartRefreshLayout mRefreshLayout;

    @ViewById(R.id.lv_major_list)
    ListView mListView;
    private MajorCategoryListAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The header's search icon opens SearchActivity directly, not through a _ subclass.
        addCommonHeader("专业类别", R.mipmap.img_trans_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MajorCategoryActivity.this, SearchActivity.class));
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
        mAdapter = new MajorCategoryListAdapter(this);
        mListView.setAdapter(mAdapter);
        ((RadioGroup)findViewById(R.id.rdgType)).check(R.id.rdbAll);
    }

    @Override
    public void initData() {
        GxEducationRequest.categoryList(
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object object) {
                        List<GxEducationCategory> temp = (List<GxEducationCategory>) object;
                        LayoutInflater inflater = getLayoutInflater();
                        RadioButton radioButton = null;
                        // each category gets a header view and a radio button added to the type group
                        for (int i=0;i<temp.size();i++){
                            // Called with a root and no attach flag, inflate attaches the header
                            // to the group itself and returns the group, so nothing else is done
                            // with the result.
                            inflater.inflate(R.layout.item_major_category_header, (RadioGroup) findViewById(R.id.rdgType));
                            // With attachToRoot false the radio button itself comes back, sized by
                            // the group's layout params but not yet added, hence the addView that
                            // follows. For three categories the group gains six views: header,
                            // button, header, button, header, button.
                            radioButton = (RadioButton) inflater.inflate(R.layout.item_major_category_header_radio, (RadioGroup) findViewById(R.id.rdgType), false);
                            ((RadioGroup) findViewById(R.id.rdgType)).addView(radioButton);
                            radioButton.setText(temp.get(i).getName());
                            radioButton.setTag(temp.get(i).getId());
                        }
                    }
                }
                , new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int status) {
                        HWDialogUtils.showToast(MajorCategoryActivity.this, msg);
                    }
                }
        );
        // Sent right after the category request without waiting for it, so the two responses can
        // arrive in either order.
        initDatas();
    }

    @Override
    public void initEvent() {
        // Uses mAdapter, so initSubViews must have run first.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only the major list is reloaded. Category buttons are not rebuilt, which also keeps them
        // from being added a second time.
        initDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Education/majorList is not paged: everything came with the first load.
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onItemClickListener(MajorCategoryListModel item) {
        // The clicked major is not put into the intent, so each item opens the same screen with no
        // extras.
        startActivity(new Intent(this, StoryDetailActivity_.class));
    }

    private void initDatas(){
        GxEducationRequest.majorList(
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object object) {
                        mList = (List<MajorCategoryListModel>) object;
                        mAdapter.setMajorCategoryList(mList);
                        mAdapter.notifyDataSetChanged();
                        // finishRefresh is called on both success and failure so the
                        // pull-to-refresh indicator stops, including after the first load from
                        // initData.
                        mRefreshLayout.finishRefresh();
                    }
                }
                , new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int status) {
                        HWDialogUtils.showToast(MajorCategoryActivity.this, msg);
                        mRefreshLayout.finishRefresh();
                    }
                }
        );
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }
}
