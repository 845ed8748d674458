/*
 * Shows a two-part storefront: a short preview of online courses and one of offline courses, each
 * in its own vertical RecyclerView with dividers. init sets up both lists with empty adapters. It
 * then fires two independent requests, and each callback fills the matching adapter and hides its
 * section if the reply is empty. Tapping a section's "more" label or its header opens
 * StoreClassesActivity with an is_online flag, which chooses the kind of course that screen lists.
 */
package cn.jalderix.gaoxinjiaoyu.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassStorePlanAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mMoreOnLineAction)
    TextView mMoreOnLineAction;
    @BindView(R.id.mOnLineView)
    RecyclerView mOnLineView;
    @BindView(R.id.mMoreDownLineAction)
    TextView mMoreDownLineAction;
    @BindView(R.id.mDownLineView)
    RecyclerView mDownLineView;
    @BindView(R.id.mOnLineSectionView)
    RelativeLayout mOnLineSectionView;
    @BindView(R.id.mDownLineSectionView)
    RelativeLayout mDownLineSectionView;
    /**
     * Both adapters start empty in init; setNewData replaces their contents when each request
     * returns.
     */
    private VideoAdapter onLineadapter;
    private ClassStorePlanAdapter downLineadapter;

    @Override
    public int layoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("高薪超市");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager onLineManager = new LinearLayoutManager(mContext);
        onLineManager.setSmoothScrollbarEnabled(true);
        onLineManager.setAutoMeasureEnabled(true);
        mOnLineView.setLayoutManager(onLineManager);
        mOnLineView.setHasFixedSize(true);
        // Nested scrolling is disabled so the list does not handle scroll gestures separately from
        // its parent.
        mOnLineView.setNestedScrollingEnabled(false);
        mOnLineView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        LinearLayoutManager downLineManager = new LinearLayoutManager(mContext);
        downLineManager.setSmoothScrollbarEnabled(true);
        downLineManager.setAutoMeasureEnabled(true);
        mDownLineView.setLayoutManager(downLineManager);
        mDownLineView.setHasFixedSize(true);
        mDownLineView.setNestedScrollingEnabled(false);
        mDownLineView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        onLineadapter=new VideoAdapter(R.layout.adapter_video,new ArrayList<VideoEntity>(),"store");
        downLineadapter=new ClassStorePlanAdapter(R.layout.adapter_class_plan,new ArrayList<VideoEntity>(),"store");

        mOnLineView.setAdapter(onLineadapter);
        mDownLineView.setAdapter(downLineadapter);

        // The two requests run at the same time. Each callback touches only its own adapter and
        // section, so the order in which the replies arrive does not matter.
        queryVideos("1");
        queryVideos("0");
    }

    /**
     * isOnline is the flag string sent to the server: "1" for online, and here "0" for offline.
     * The callback compares the same string to pick its section. The request asks for page 1 with
     * a size of 3, which gives a short preview.
     */
    private void queryVideos(final String isOnline) {
        GxHRRequest.queryStoreVideoClasses(isOnline, "",
                "", "", "", "", 1, 3, new OnDataCallback<List<VideoEntity>>() {
                    @Override
                    public void onDataSuccess(List<VideoEntity> data) {
                        if(isOnline.equals("1")){
                            onLineadapter.setNewData(data);
                            // An empty reply hides the whole section, header included. A non-empty
                            // reply makes it visible again, so a later call can bring the section
                            // back.
                            mOnLineSectionView.setVisibility(data.isEmpty()?View.GONE:View.VISIBLE);
                        }else{
                            downLineadapter.setNewData(data);
                            mDownLineSectionView.setVisibility(data.isEmpty()?View.GONE:View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDataFail(String errorCode, String msg) {
                        // Only the loading indicator is dismissed. The section keeps its current
                        // visibility and the adapter keeps its current data.
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * For each kind of course, the "more" label and the section id lead to the same full listing.
     * StoreClassesActivity reads is_online with false as its default.
     */
    @OnClick({R.id.mMoreOnLineAction, R.id.online, R.id.mMoreDownLineAction, R.id.offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMoreOnLineAction:
            case R.id.online:{
                Intent intent=new Intent(mContext,StoreClassesActivity.class);
                intent.putExtra("is_online",true);
                startActivity(intent);
            }break;
            case R.id.mMoreDownLineAction:
            case R.id.offline:{
                Intent intent=new Intent(mContext,StoreClassesActivity.class);
                intent.putExtra("is_online",false);
                startActivity(intent);
            }break;
        }
    }
}
