/*
 * Shows a paged list of recruitment brochures, filtered by category, with pull-to-refresh and
 * load-more. initData fetches the category list and adds one radio button per category to the
 * rdgType group, tagging each button with its category id, then requests the first page. Refresh,
 * load-more and category changes each reset or advance page and then call LoadData. LoadData
 * stamps every request with a sequence number, so only the newest response updates mList and the
 * adapter. is_more turns true once a page comes back empty or null, and after that load-more only
 * closes its indicator.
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
import cn.jalderix.gaoxinjiaoyu.adapter.RecruitStudentListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxEducationRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxEducationCategory;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;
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
 * 招生简章
 */
@EActivity(R.layout.activity_student_recruitment_brochure)
public class StudentRecruitmentBrochureActivity extends HWBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, RecruitStudentListAdapter.ItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created in initSubViews and handed mList again after every accepted response.
     */
    private RecruitStudentListAdapter mAdapter;
    private List<RecruitStudentListModel> mList = new ArrayList<>();
    /**
     * One-based page sent with each list request. onRefresh and a category change reset it to 1.
     */
    private int page = 1;
    /**
     * Set true when a response has no items, and while it is true onLoadMore sends nothing.
     * onRefresh and a category change reset it to false.
     */
    private boolean is_more = false;
    /**
     * Incremented by each list request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;

    /**
     * Sent as the category filter in every list request; a category radio sets it (0 = all).
     */
    private int category_id = 0;

    @ViewById(R.id.refresh_recruit_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_recruit_student_list)
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The header's search icon opens SearchActivity, and the header is added before
        // super.onCreate runs.
        addCommonHeader("招生简章", R.mipmap.img_trans_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudentRecruitmentBrochureActivity.this, SearchActivity.class));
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
        mAdapter = new RecruitStudentListAdapter(this);
        mListView.setAdapter(mAdapter);

        ((RadioGroup) findViewById(R.id.rdgType)).check(R.id.rdbNetEducation);
    }

    @Override
    public void initData() {
        GxEducationRequest.categoryList(new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object objects) {
                // Unchecked cast, because the success payload is taken to be a list of categories.
                List<GxEducationCategory> categoryList = (List<GxEducationCategory>) objects;
                LayoutInflater layoutInflater = getLayoutInflater();
                for (int i = 0; i < categoryList.size(); i++) {
                    // The group is passed as root with no attachToRoot flag, so this header layout
                    // is attached to the group and each category adds that view followed by its
                    // radio button.
                    layoutInflater.inflate(R.layout.item_major_category_header, (RadioGroup) findViewById(R.id.rdgType));
                    // attachToRoot is false, so the button itself is returned and can get its text
                    // and tag, while the group still supplies its layout params.
                    RadioButton category = (RadioButton) layoutInflater.inflate(R.layout.item_major_category_header_radio, (RadioGroup) findViewById(R.id.rdgType), false);
                    ((RadioGroup) findViewById(R.id.rdgType)).addView(category);
                    category.setText(categoryList.get(i).getName());
                    // onCheckedChanged reads this tag back as the category id, and the (int) cast
                    // there throws unless the tag is an Integer.
                    category.setTag(categoryList.get(i).getId());
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int errorCode) {
                HWDialogUtils.showToast(StudentRecruitmentBrochureActivity.this, message);
            }
        });

        // Sent right away without waiting for the category response, so the first page uses
        // whatever category_id holds at this point.
        LoadData();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setItemClickListener(this);
        ((RadioGroup) findViewById(R.id.rdgType)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked radio, and a radio without a tag maps to category 0.
        Object tag = radioGroup.findViewById(i).getTag();
        category_id = tag == null ? 0 : (int) tag;
        // Restarting at page 1 makes the next response replace mList instead of appending to it.
        // For example, on page 3 of category 0, checking a category sends page 1 with the new id.
        page = 1;
        is_more = false;
        LoadData();
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel model) {
        startActivity(new Intent(StudentRecruitmentBrochureActivity.this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page moves ahead before the request is sent, and the failure handler steps it back.
        if (!is_more) {
            page++;
            LoadData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        is_more = false;
        LoadData();
    }

    /**
     * 加载列表
     */
    public void LoadData() {
        // During a pull-to-refresh the layout shows its own indicator, so the small loading toast
        // appears only for other loads.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }

        // The sequence number and the page are captured for each request, so the callbacks can
        // tell whether a newer request has gone out since and whether this one was a first-page
        // load.
        final int seq = ++requestSeq;
        final int requestPage = page;
        GxEducationRequest.schoolList("", category_id, 0, page, 10,
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String message, Object objects) {
                        List<RecruitStudentListModel> list = (List<RecruitStudentListModel>) objects;
                        // Stale responses are dropped. For example, if load-more seq 3 is pending
                        // when a category change sends seq 4, the reply to seq 3 only closes the
                        // load-more indicator and returns.
                        if (seq != requestSeq) {
                            if (requestPage != 1) {
                                mRefreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        if (requestPage == 1) {
                            // A first-page response replaces the list reference with the list from
                            // the response.
                            mList = list;
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (list != null) mList.addAll(list);
                            mRefreshLayout.finishLoadMore();
                        }
                        mAdapter.setRecruitStudentList(mList);
                        mAdapter.notifyDataSetChanged();

                        // An empty or null page ends paging until the next refresh or category
                        // change.
                        if (list == null || list.size() == 0) {
                            is_more = true;
                        }

                        // Stale responses return before reaching this line, so only the latest
                        // request hides the toast.
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int errorCode) {
                        HWDialogUtils.showToast(StudentRecruitmentBrochureActivity.this, message);
                        // Only the latest load-more steps page back, so the next onLoadMore asks
                        // for the same page again. For example, if page 3 fails, page returns to 2
                        // and the next load-more sends 3.
                        if (seq == requestSeq && requestPage > 1) {
                            page--;
                        }
                        // Both indicators are closed because this handler does not check which
                        // kind of load failed.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });

    }

}
