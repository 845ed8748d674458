/*
 * Opens an external scanner through the ZXing SCAN intent action, restricted to QR codes, as soon
 * as the screen initialises, and closes when the scanner returns. onActivityResult posts a
 * ScanEvent only for a successful result of its own request that carries data.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.ScanEvent;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码签到：交给扫码应用扫描二维码，把扫到的内容作为 ScanEvent 发出后关闭
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    private static final int REQUEST_CODE_SCAN = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("扫码签到");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        // If no app answers the action, a toast asks the user to install one and the screen closes
        // without posting anything.
        try {
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(mContext, "请先安装扫码应用");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            EventBus.getDefault().post(new ScanEvent(data.getStringExtra("SCAN_RESULT")));
        }
        // Finishing for every result, cancel included, means this empty screen never stays open
        // after the scanner returns.
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
