/*
 * Shows one enrollment brochure, chosen by the "enroll_id" extra. It displays the brochure's
 * title, image and a web page for its content, with actions to call a service number and to apply.
 * init configures the WebView and starts queryEnrollDetail, whose success fills the views and
 * swaps the progress view for the data view. The call action first secures the CALL_PHONE
 * permission through EasyPermissions, then fetches the number from the server and dials it. The
 * apply action opens ApplyActivity with the same enroll id.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.gaoxinjiaoyu.model.EnrollDetailEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.bumptech.glide.Glide;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description:招生简章详情
 */
public class EnrollDetailActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    public PublicHeadView mTitleView;

    @BindView(R.id.mTitleTxt)
    TextView mTitleTxt;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mDataView)
    View mDataView;
    @BindView(R.id.mProgressView)
    View mProgressView;

    /**
     * Read in init and reused by both the detail request and the apply action.
     */
    private String enrollId;


    @Override
    public int layoutId() {
        return R.layout.activity_enroll_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleView.setTitle("招生简章");
        enrollId = getIntent().getStringExtra("enroll_id");
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setLoadWithOverviewMode(true);   //自适应屏幕
        // Lets the page's text reflow toward the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        queryEnrollDetail();
    }

    private void queryEnrollDetail(){
        GxHRRequest.queryEnrollDetail(enrollId, new OnDataCallback<EnrollDetailEntity>() {
            @Override
            public void onDataSuccess(EnrollDetailEntity data) {
                // The reply can arrive after the activity is destroyed, and its views are then
                // left untouched.
                if (isDestroyed()) return;
                mTitleTxt.setText(data.title);
                // Image and content paths from the server are relative and are joined to the
                // HWCommon prefixes to form full URLs.
                Glide.with(mContext).load(HWCommon.image_url+data.image).into(mImageView);
                mWebView.loadUrl(HWCommon.base_url_new+data.content_url);
                // The progress view stays until the detail arrives. On failure it is hidden and
                // the error message is shown.
                mProgressView.setVisibility(View.GONE);
                mDataView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onDataFail(String errorCode, String errorMessage) {
                mProgressView.setVisibility(View.GONE);
                ToastUtil.show(mContext,errorMessage);

            }
        });
    }

    @OnClick(R.id.mServiceAction)
    public void serviceAction(){
        callPhone();
    }

    /**
     * Request code that ties the permission request to the annotated method below.
     */
    private static final int REQUEST_CODE_PHONE_PERMISSIONS = 1;
    /**
     * Marks callPhone to be run again by EasyPermissions once the request with this code is
     * granted; on that run the check passes and the number is fetched.
     */
    @AfterPermissionGranted(REQUEST_CODE_PHONE_PERMISSIONS)
    private void callPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "拨打电话需要此权限", REQUEST_CODE_PHONE_PERMISSIONS, perms);
        }else {
            // The loading toast stays up until one of the two callbacks hides it.
            HWDialogUtils.showLoadingSmallToast(mContext);
            GxHRRequest.queryPhone("1", new OnDataCallback<ConfigEntity>() {
                @Override
                public void onDataSuccess(ConfigEntity data) {
                    HWDialogUtils.hideLoadingSmallToast();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.content));
                    // The permission is checked again at dial time because it can be withdrawn
                    // while the request is in flight. If it is missing, nothing is dialed, since
                    // ACTION_CALL needs it.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }
                @Override
                public void onDataFail(String errorCode, String errorMessage) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext,errorMessage);
                }
            });
        }
    }



    @OnClick(R.id.mApplyAction)
    public void applyAction(){
        Intent intent = new Intent(mContext, ApplyActivity.class);
        // ApplyActivity receives the same id this screen was opened with.
        intent.putExtra("enroll_id",enrollId);
        mContext.startActivity(intent);
    }




    @Override
    public void onClick(View view) {


    }
}
