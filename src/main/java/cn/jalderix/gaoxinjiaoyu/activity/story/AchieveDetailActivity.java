/*
 * Shows one achievement item and lets the user buy it or phone customer service. init reads the
 * item id from the launching intent, and onResume fetches the detail every time the screen becomes
 * visible, so the buy state is read again after the user comes back from the pay screen. The
 * fetched entity is kept in a field and handed to HRPayActivity by buyAction. The button's enabled
 * state comes from is_pay. serviceAction goes through callPhone, which asks for the call
 * permission and, once it is granted, looks up the number and dials it.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.bumptech.glide.Glide;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 成果详情
 */
public class AchieveDetailActivity extends BaseActivity {

    /**
     * 顶部布局
     */
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    /**
     * 成果 id
     */
    private String id;

    /**
     * 产品图片
     */
    @BindView(R.id.mProductImg)
    ImageView mProductImg;
    /**
     * 产品价格标签
     */
    @BindView(R.id.mPriceLabel)
    TextView mPriceLabel;
    /**
     * 内容标签
     */
    @BindView(R.id.mContentLabel)
    TextView mContentLabel;
    /**
     * 购买数据
     */
    private AchieveEntity entity;

    /**
     * 联系客服按钮
     */
    @BindView(R.id.mServiceAction)
    LinearLayout mServiceAction;
    /**
     * 购买按钮
     */
    @BindView(R.id.mBuyAction)
    TextView mBuyAction;
    /**
     * 底部按钮布局
     */
    @BindView(R.id.mBottomView)
    LinearLayout mBottomView;

    /**
     * Layout for this screen; it must contain every id looked up by the binding class, because
     * those lookups are required and fail when an id is missing.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_achieve_detail;
    }


    /**
     * 请求授权的 code
     */
    private static final int REQUEST_CODE_PHONE_PERMISSIONS = 1;

    @Override
    public void init(Bundle savedInstanceState) {

        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The id stays null when the achieve_id extra is absent, and it is passed to the detail
        // query unchanged.
        id = getIntent().getStringExtra("achieve_id");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Queried here rather than in init so that the price label and the buy button are
        // refreshed on each return to the foreground, not just on first launch.
        queryAchieveDetail();

    }

    /**
     * 查询成果详情
     */
    private void queryAchieveDetail() {

        GxHRRequest.queryAchieveDetail(id, new OnDataCallback<AchieveEntity>() {
            @Override
            public void onDataSuccess(AchieveEntity data) {
                // The reply can arrive after the screen is gone; this check keeps the callback
                // from writing into the views of a destroyed activity.
                if (isDestroyed()) return;
                // Kept so that buyAction can hand this same entity to the pay screen.
                entity = data;
                // The server sends an image path that is joined to the HWCommon.image_url prefix.
                Glide.with(mContext).load(HWCommon.image_url + data.image).into(mProductImg);
                // When is_pay is 1 the label reads 已购买 and the button is disabled, which also
                // makes buyAction do nothing. Any other value shows the price, so a price of "99"
                // is shown as ¥99.
                if (data.is_pay == 1) {
                    //是否购买
                    mPriceLabel.setText("已购买");
                    mBuyAction.setEnabled(false);
                } else {
                    mBuyAction.setEnabled(true);
                    mPriceLabel.setText(String.format("¥%s", data.price));
                }

                mContentLabel.setText(data.intro);
                mTitleView.setTitle(data.title);
            }

            @Override
            public void onDataFail(String code, String msg) {
                // On failure only a toast is shown, and whatever the views held before stays on
                // screen.
                ToastUtil.show(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 买成果
     */
    @OnClick(R.id.mBuyAction)
    public void buyAction() {
        // The enabled state set by the detail callback is the only guard, so a bought item never
        // opens the pay screen.
        if (mBuyAction.isEnabled()) {

            Intent success_intent = new Intent(mContext, HRPayActivity.class);
            success_intent.putExtra("achieve_entity", entity);
            success_intent.putExtra("type", "achieve");
            startActivity(success_intent);

        }
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.mServiceAction)
    public void serviceAction() {
        callPhone();
    }

    /**
     * EasyPermissions calls this method again once the permission with this request code is
     * granted. That is why the one method both asks for the permission and dials.
     */
    @AfterPermissionGranted(REQUEST_CODE_PHONE_PERMISSIONS)
    private void callPhone() {

        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "拨打电话需要此权限", REQUEST_CODE_PHONE_PERMISSIONS, perms);
        } else {
            HWDialogUtils.showLoadingSmallToast(mContext);
            // The number is fetched from the server on each call, with the fixed argument "1". A
            // loading toast covers the wait, and both callbacks hide it.
            GxHRRequest.queryPhone("1", new OnDataCallback<ConfigEntity>() {
                @Override
                public void onDataSuccess(ConfigEntity data) {
                    HWDialogUtils.hideLoadingSmallToast();
                    // data.content is used as the number and turned into a tel: URI. ACTION_CALL
                    // dials straight away instead of opening the dialer.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.content));
                    // The permission is checked again because it can be revoked while the request
                    // is in flight, and ACTION_CALL without it throws a SecurityException.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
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
