/*
 * Searches enrollment brochures by a typed keyword within the level passed as "level_id", and
 * shows the results in a list without pull-to-refresh. The back text finishes the screen, and the
 * search text runs searchAction. searchAction rejects an empty keyword, shows a loading toast and
 * replaces the list with the server's reply. Every search requests page 1, because page is never
 * changed on this screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.EnrollAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.EnrollEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:招生简章搜索
 */
public class EnrollSearchActivity extends BaseActivity {

    @BindView(R.id.mLeftAction)
    TextView mLeftAction;
    @BindView(R.id.mSearchAction)
    TextView mSearchAction;
    @BindView(R.id.mKeyValue)
    EditText mKeyValue;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * The "1" default is overwritten in init by the intent extra, which is null when no extra was
     * passed.
     */
    private String levelId="1";
    private EnrollAdapter adapter;
    private List<EnrollEntity> entities = new ArrayList<>();
    private String keyword;
    private int page=1;

    @Override
    public int layoutId() {
        return R.layout.activity_enroll_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EnrollAdapter(R.layout.adapter_enroll, entities);
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so pressing search again is the way to reload.
        mSmartRefreshView.setEnableRefresh(false);
        levelId= getIntent().getStringExtra("level_id");
    }

    @OnClick({R.id.mLeftAction, R.id.mSearchAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.mSearchAction:
                searchAction();
                break;
        }
    }

    private void searchAction(){
        // The input is trimmed, so text made only of spaces counts as empty and is rejected below.
        keyword=mKeyValue.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            ToastUtil.show(mContext,"请输入搜索关键字");
            return;
        }
        HWDialogUtils.showLoadingSmallToast(mContext);
        GxHRRequest.queryEnrollData(levelId, keyword, page, new OnDataCallback<List<EnrollEntity>>() {
            @Override
            public void onDataSuccess(List<EnrollEntity> data) {
                // An empty reply still reaches setNewData after the notice, so the list is
                // cleared.
                if(data.isEmpty()){
                    ToastUtil.show(mContext,"暂无搜索结果");
                }
                // The toast is hidden in both callbacks so that it never outlives the request.
                HWDialogUtils.hideLoadingSmallToast();
                adapter.setNewData(data);
            }
            @Override
            public void onDataFail(String errorCode, String errorMessage) {
                // On failure the message is shown and the previous results are cleared.
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, errorMessage);
                adapter.setNewData(new ArrayList<EnrollEntity>());
            }
        });
    }






    @Override
    public void onClick(View view) {

    }
}
