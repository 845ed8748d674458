/*
 * Screen that requests the master's information and shows its intro text in mContent. On failure
 * it shows the server's error message as a toast. tv_bm opens the online message screen, and a
 * tv_zx click does nothing.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.legalservices.OnlineMessageActivity;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.MasterInfoEntity;
import cn.jalderix.global.activity.BaseActivity;

public class StoryIntroActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_yy)
    TextView tvYy;

    /**
     * Only loads data; the title view is bound but not configured here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }
    void initData(){
        // Asynchronous request; until it returns, mContent keeps the text from the layout.
        GxHRRequest.masterInfo(new OnDataCallback<MasterInfoEntity>() {
            @Override
            public void onDataSuccess(MasterInfoEntity data) {
                mContent.setText(data.intro);
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        });
    }
    @Override
    public int layoutId() {
        return R.layout.activity_story_intro;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Both ids share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.tv_zx, R.id.tv_bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bm:
                startActivity(new Intent(this, OnlineMessageActivity.class));
                break;
            // Matched only so the click is consumed; no action follows.
            case R.id.tv_zx:
                break;
        }
    }
}
