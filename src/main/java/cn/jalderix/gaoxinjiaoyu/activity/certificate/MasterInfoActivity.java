/*
 * Fetches the introduction text once when the screen initialises and shows it, and offers two
 * actions: opening MasterApplyActivity and phoning customer service. The phone path makes sure
 * CALL_PHONE is granted through EasyPermissions, then looks up the number for config key "0" and
 * dials it with ACTION_CALL, hiding the loading toast on success and on failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.gaoxinjiaoyu.model.MasterInfoEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 院长介绍
 */
public class MasterInfoActivity extends BaseActivity {

    /**
     * 介绍内容
     */
    @BindView(R.id.mContent)
    TextView mContent;
    /**
     * 视频封面
     */
    @BindView(R.id.iv_vlms_cover)
    ImageView iv_vlms_cover;

    /**
     * 请求授权的 code
     */
    private static final int REQUEST_CODE_PHONE_PERMISSIONS = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_master_info;
    }

    @Override
    public String title() {
        return "院长介绍";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        queryInfo();
    }

    /**
     * 查询院长介绍
     */
    private void queryInfo() {
        // No loading toast is shown for this request; on failure only the server message appears
        // and mContent keeps its layout text.
        GxHRRequest.masterInfo(new OnDataCallback<MasterInfoEntity>() {
            @Override
            public void onDataSuccess(MasterInfoEntity data) {
                // The intro is set as plain text, without HTML processing.
                mContent.setText(data.intro);
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 联系客服
     */
    @OnClick(R.id.mServiceAction)
    public void serviceAction() {
        callPhone();
    }

    /**
     * 预约咨询
     */
    @OnClick(R.id.mClassAction)
    public void classAction() {
        // No extras are passed to the apply screen.
        startActivity(new Intent(mContext, MasterApplyActivity.class));
    }

    /**
     * The request code matches the annotation, so EasyPermissions can re-run this method after the
     * permission is granted; until then it only asks.
     */
    @AfterPermissionGranted(REQUEST_CODE_PHONE_PERMISSIONS)
    private void callPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "拨打电话需要此权限", REQUEST_CODE_PHONE_PERMISSIONS, perms);
        } else {
            HWDialogUtils.showLoadingSmallToast(mContext);
            // 0 为总客服电话
            GxHRRequest.queryPhone("0", new OnDataCallback<ConfigEntity>() {
                @Override
                public void onDataSuccess(ConfigEntity data) {
                    HWDialogUtils.hideLoadingSmallToast();
                    // Rechecked because the permission can be revoked during the lookup; the call
                    // is then skipped without notice.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.content)));
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, msg);
                }
            });
        }
    }
}
