/*
 * Lists e-books page by page, with a category filter, two sort toggles, pull-to-refresh and
 * load-more. A refresh, a sort toggle or a category change sets page to 1 and calls
 * queryClassPlanData, which sends categoryId, sort_time, sort_sales and page. A reply for page 1
 * replaces the list, later replies append to it, and each success moves page forward. requestSeq
 * numbers every request so that replies to older ones are dropped. Categories are fetched in init
 * and offered in a pop-down, and a choice made there comes back as an ElectricEvent that reloads
 * the list.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ElectricSearchActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ElectricAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.ElectricPopView;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子书籍
 */
public class ElectricActivity extends BaseActivity {

    /**
     * 标题布局
     */
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    /**
     * 内容列表
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 价格排序标签
     */
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    /**
     * 购买次数排序标签
     */
    @BindView(R.id.mRandView)
    StateView mRankView;
    /**
     * 分类查询按钮
     */
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    /**
     * Shows the name of the chosen category; electrictEvent sets it.
     */
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    /**
     * 所有书籍箭头
     */
    @BindView(R.id.mAllArrowImg)
    View mAllArrowImg;
    /**
     * 刷新控制器
     */
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * 电子书籍数据
     */
    private List<ElectricEntity> entities = new ArrayList<>();
    /**
     * 书籍适配器
     */
    private ElectricAdapter adapter;
    /**
     * 当前分页页码
     */
    private int page;
    /**
     * 最近一次书籍请求的序号
     */
    private int requestSeq;

    /**
     * 电子书籍分类数据
     */
    private List<ElectricCategoryEntity> categoryEntities = new ArrayList<>();

    /**
     * 分类搜索条件，０为全部书籍
     */
    private String categoryId = "0";

    @Override
    public int layoutId() {
        return R.layout.activity_electric;
    }

    /**
     * Listeners are attached first and the data is requested last, so the views are ready before
     * any reply arrives.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page as the last success set it, so it fetches the next page.
                // After a failure page is unchanged and the same page is asked for again.
                queryClassPlanData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so its reply clears the old rows before adding
                // new ones.
                page = 1;
                queryClassPlanData();
            }
        });

        mTimeView.setStateLabel("价格");
        mRankView.setStateLabel("购买次数");

        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isCheck) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                // The toggle's state is copied into sort_time before the query reads it. The other
                // sort value is not reset, so both are always sent together.
                sort_time = mTimeView.getState();
                queryClassPlanData();
            }
        });

        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ElectricSearchActivity.class);
                mContext.startActivity(intent);

            }
        });

        mRankView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isCheck) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                // Same as the price toggle, but the state goes into sort_sales.
                sort_sales = mRankView.getState();
                queryClassPlanData();
            }
        });

        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger an extra fetch.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // The adapter is built over the same entities list that queryClassPlanData clears and
        // fills.
        adapter = new ElectricAdapter(R.layout.adapter_electric, entities);
        mRecyclerView.setAdapter(adapter);

        mTitleView.setTitle("电子书籍");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Categories and the first page are requested side by side, so the list does not wait for
        // the categories.
        queryCategoryData();
        // page starts at 0 as a field, so it is set to 1 here. The reply then clears the list and
        // moves page to 2.
        page = 1;
        queryClassPlanData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries a bought book in electric_entity, for any request code. The first
        // row with the same id gets is_pay set to 1 and the list redraws. Any other code is
        // ignored.
        if (resultCode == 1) {
            ElectricEntity entity = data.getParcelableExtra("electric_entity");
            for (int i = 0; i < entities.size(); i++) {
                if (entity.id.equals(entities.get(i).id)) {
                    entities.get(i).is_pay = 1;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    /**
     * 查询电子书籍分类
     */
    private void queryCategoryData() {

        GxHRRequest.queryElectricCategoryData(new OnDataCallback<List<ElectricCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ElectricCategoryEntity> data) {

                // The server list replaces the old one, then "全部书籍" with id "0" is put first to
                // match the default categoryId. On failure the list stays empty until a category
                // tap asks again.
                categoryEntities = data;
                categoryEntities.add(0, new ElectricCategoryEntity("0", "全部书籍"));

            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });

    }

    /**
     * 价格排序条件
     */
    private String sort_time = "0";
    /**
     * 购买次数查询条件
     */
    private String sort_sales = "0";

    /**
     * 查询电子书籍数据
     */
    private void queryClassPlanData() {

        // Each call takes a new number. If a sort tap (seq 3) follows a load-more (seq 2), the
        // slower reply to 2 fails the check, so it cannot append to the re-sorted list.
        final int seq = ++requestSeq;
        GxHRRequest.queryElectricData("", categoryId, sort_time, sort_sales, page, new OnDataCallback<List<ElectricEntity>>() {
            @Override
            public void onDataSuccess(List<ElectricEntity> data) {
                // Only the reply to the latest request is applied.
                if (seq != requestSeq)
                    return;

                // For example, after a refresh page is 1: the reply clears the rows, adds n rows
                // and sets page to 2. A load-more then appends page 2 and sets page to 3.
                if (page == 1)
                    entities.clear();
                entities.addAll(data);

                // page advances even when the reply is empty, so the next load-more asks for the
                // page after it.
                page += 1;
                adapter.setNewData(entities);

                HWDialogUtils.hideLoadingSmallToast();

                // The callback does not track whether a refresh or a load-more started it, so both
                // indicators are ended.
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String msg) {
                // A stale failure is dropped too, so it neither shows a toast nor ends the
                // indicators of a newer request.
                if (seq != requestSeq)
                    return;
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, msg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 书籍分类弹窗视图
     */
    private ElectricPopView popView;
    /**
     * 弹窗控制器
     */
    private PopWindow popWindow;

    /**
     * 选择书籍分类
     */
    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        // The pop view and the window are built on the first tap and reused. setData runs on every
        // tap because the category callback replaces the list object.
        if (popView == null)
            popView = new ElectricPopView(mContext);
        popView.setData(categoryEntities);
        if (popWindow == null) {
            // The window drops down below mCategoryAction and rotates mAllArrowImg with the two
            // animations as it opens and closes.
            popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown).setView(popView).setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true).create();
        }
        // With no categories yet the tap asks for them again.
        if (!categoryEntities.isEmpty())
            popWindow.show(mCategoryAction);
        else
            queryCategoryData();
    }

    /**
     * Turned on so that electrictEvent can receive category choices.
     */
    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * 选中书籍分类的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electrictEvent(ElectricEvent event) {
        // Runs on the main thread. The pop-down is closed before the new filter is applied.
        if (popWindow != null) {
            popWindow.dismiss();
        }

        // The category id is stored before the query reads it, and the reply for page 1 then
        // replaces the list under the new filter. The loading toast shown here is hidden by that
        // callback.
        categoryId = event.entity.id;
        mCategoryLabel.setText(event.entity.name);

        HWDialogUtils.showLoadingSmallToast(mContext);
        page = 1;
        queryClassPlanData();
    }

    @Override
    public void onBackPressed() {
        // The pop-down is dismissed after super returns, so it is not left open over a finishing
        // screen.
        super.onBackPressed();
        if (popWindow != null)
            popWindow.dismiss();
    }
}
