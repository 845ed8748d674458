/*
 * Shows a video's title, price state, HTML intro and target audience from the "video_entity" and
 * "type" arguments, and offers buying and calling customer service. process sets the price state
 * and, for a paid or free video, posts a SelectedVideoEvent with the first catalog entry (or null
 * for an empty catalog) so the screen can start playback. The buy button opens HRPayActivity with
 * the same entity and type. The service button goes through a CALL_PHONE permission check, fetches
 * the number with GxHRRequest.queryPhone and dials it directly.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.event.SelectedVideoEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.global.utils.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoIntroFragment extends Fragment {

    public VideoIntroFragment() { }

    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mStateLabel)
    TextView mStateLabel;
    @BindView(R.id.introWebView)
    WebView introWebView;
    @BindView(R.id.mIntroLabel)
    TextView mIntroLabel;
    @BindView(R.id.mSuitableLabel)
    TextView mSuitableLabel;
    @BindView(R.id.mBottomView)
    View mBottomView;
    @BindView(R.id.mServiceAction)
    View mServiceAction;
    @BindView(R.id.mBuyAction)
    TextView mBuyAction;

    private VideoEntity entity;
    /**
     * Read from the arguments and only passed on to HRPayActivity.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_video_intro, null);
        ButterKnife.bind(this, root);
        process();
        return root;
    }

    private void process() {
        entity = getArguments().getParcelable("video_entity");
        type = getArguments().getString("type");

        mTitleLabel.setText(entity.title);
        // Cases are tried in order: paid, then price "0.00" (free), then "0.01", then any other
        // price. Price is compared as an exact string, so "0" or "0.0" lands in the last case, and
        // price must be non-null for an unpaid video.
        if (entity.isPayied()) {
            mBottomView.setVisibility(View.GONE);
            mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
            mStateLabel.setText("已购买");
            // 通知页面播放
            EventBus.getDefault().post(new SelectedVideoEvent(entity.catalog.size() == 0 ? null : entity.catalog.get(0), false));
        } else if (entity.price.equals("0.00")) {
            mStateLabel.setTextColor(getResources().getColor(R.color.flash_yellow));
            mStateLabel.setText("免费");
            mBottomView.setVisibility(View.GONE);
            // 通知页面播放
            EventBus.getDefault().post(new SelectedVideoEvent(entity.catalog.size() == 0 ? null : entity.catalog.get(0), false));
        } else if (entity.price.equals("0.01")) {
            // For "0.01" the bottom bar shows but buying is disabled, and the state label keeps
            // its layout text.
            mBottomView.setVisibility(View.VISIBLE);
            mBuyAction.setEnabled(false);
        } else {
            // Any other price is shown with a yen sign, e.g. "128.00" becomes "¥128.00", and
            // buying is enabled.
            mBottomView.setVisibility(View.VISIBLE);
            mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
            mStateLabel.setText(String.format("¥%s", entity.price));
            mBuyAction.setEnabled(true);
        }

        // The processed HTML replaces entity.intro, so the WebView and mIntroLabel both show the
        // processed text, and the entity later sent to HRPayActivity carries it too.
        entity.intro = WebViewUtils.dealHtml(entity.intro);

        WebViewUtils.settingWebView(introWebView);
        introWebView.loadData(entity.intro, "text/html; charset=UTF-8", null);
        mIntroLabel.setText(entity.intro);
        mSuitableLabel.setText(entity.suitable);
        // Set after the branches, so every price case shows the same button text.
        mBuyAction.setText("购买课程");
    }

    @SuppressWarnings({"SameReturnValue", "unused"})
    @OnClick(R.id.mBuyAction)
    public void buyAction() {
        // The pay screen only opens while the button is enabled, which excludes the "0.01" case.
        if (mBuyAction.isEnabled()) {
            Intent intent = new Intent(getActivity(), HRPayActivity.class);
            intent.putExtra("video_entity", entity);
            intent.putExtra("type", type);
            getActivity().startActivity(intent);
        }
    }

    @SuppressWarnings({"SameReturnValue", "unused"})
    @OnClick(R.id.mServiceAction)
    public void serviceAction() {
        callPhone();
    }

    private static final int REQUEST_CODE_PHONE_PERMISSIONS = 1;

    @AfterPermissionGranted(REQUEST_CODE_PHONE_PERMISSIONS)
    private void callPhone() {
        String perms = Manifest.permission.CALL_PHONE;
        // Without the permission the method only asks for it and returns; the lookup and call
        // happen on the later run.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "拨打电话需要此权限", REQUEST_CODE_PHONE_PERMISSIONS, perms);
            return;
        }

        // The loading toast shown here is hidden in both callbacks before anything else.
        HWDialogUtils.showLoadingSmallToast(getActivity());
        GxHRRequest.queryPhone("1", new OnDataCallback<ConfigEntity>() {
            @Override
            public void onDataSuccess(ConfigEntity entity) {
                HWDialogUtils.hideLoadingSmallToast();
                // The fragment may have left its activity by the time the reply arrives, in which
                // case nothing is dialed.
                if (getActivity() == null) {
                    return;
                }
                // ACTION_CALL dials at once instead of opening the dialer, using the returned
                // config content as the number.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.content));
                // The permission is checked again because it can be revoked while the request is
                // in flight; if it is gone, nothing happens and no message is shown.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.hideLoadingSmallToast();
                if (getActivity() != null) {
                    ToastUtil.show(getActivity(), msg);
                }
            }
        });
    }
}
