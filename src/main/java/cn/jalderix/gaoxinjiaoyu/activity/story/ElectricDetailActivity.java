/*
 * Shows one e-book. The id comes from the electric_id extra, and queryDetail fetches the entry
 * once, from init. On success the title is shown and the web view loads content_url joined to
 * HWCommon.image_url. On failure only a toast appears.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.ToastUtil;

/**
 * 电子书籍详情
 */
public class ElectricDetailActivity extends BaseActivity {

    /**
     * 标题布局
     */
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    /**
     * 电子书籍标题
     */
    @BindView(R.id.mElecLabel)
    TextView mElecLabel;
    /**
     * 书籍内容网页
     */
    @BindView(R.id.webview_content)
    WebView webview_content;

    /**
     * 电子书籍 id
     */
    private String electricId;

    @Override
    public int layoutId() {
        return R.layout.activity_electric_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Null when the extra is absent; it is passed to the query unchanged.
        electricId = getIntent().getStringExtra("electric_id");
        // 屏蔽长按，禁止选择复制内容
        webview_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so the WebView's own long-press
                // handling does not run.
                return true;
            }
        });
        mTitleView.setTitle("电子书籍");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        queryDetail();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 查询电子书籍详情
     */
    private void queryDetail() {

        GxHRRequest.queryElectricDetail(electricId, new OnDataCallback<ElectricEntity>() {
            @Override
            public void onDataSuccess(ElectricEntity data) {
                mElecLabel.setText(data.title);
                // content_url is a path joined to the same prefix that other screens use for
                // images.
                webview_content.loadUrl(HWCommon.image_url + data.content_url);
            }

            @Override
            public void onDataFail(String code, String msg) {
                // On failure the title and the web view stay empty, and only the message is shown.
                ToastUtil.show(ElectricDetailActivity.this, msg);
            }
        });

    }


}
