/*
 * Loads one class's details and shows them as a header, an HTML introduction, a teacher card, a
 * video catalog and a list of remarks. queryDetail picks the request from type, and every
 * successful load ends in updateView, which stores the result in entity. For "store" the course is
 * converted with toPlan and its remarks are fetched in a second request. The handlers for
 * applying, the teacher and remarks read entity and do nothing until a load has succeeded.
 * Submitting a remark posts it to the endpoint matching type and then runs queryDetail again; the
 * service button asks for CALL_PHONE before fetching a number and dialing it.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassRemarkAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.RequestDialog;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.global.utils.WebViewUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 课程安排详情。"class_plan_id" 为排课 id；"type" 为 "master"（院长排课）、"store"（线下课程，id 为课程 id）
 * 或空（证书课程排课）。
 */
public class ClassPlanedActivity extends BaseActivity implements VideoCategoryAdapter.OnVideoChoosedListener {

    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mPeopleLabel)
    TextView mPeopleLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;
    @BindView(R.id.mPeriodLabel)
    TextView mPeriodLabel;
    @BindView(R.id.mAddressLabel)
    TextView mAddressLabel;
    @BindView(R.id.mIntroLabel)
    TextView mIntroLabel;
    @BindView(R.id.mIntroWebView)
    WebView mIntroWebView;
    @BindView(R.id.mTeacherImg)
    ImageView mTeacherImg;
    @BindView(R.id.mNameLabel)
    TextView mNameLabel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_vlms_cover)
    ImageView iv_vlms_cover;
    @BindView(R.id.mGainRecyclerView)
    RecyclerView mGainRecyclerView;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;

    /**
     * Read once from the intent; the same id goes to every detail, remark-list and remark-submit
     * request.
     */
    private String classPlanId;
    /**
     * Selects the endpoints in queryDetail and remarkAction; any value other than "master" or
     * "store", null included, takes the last branch. It is also forwarded to ClassApplyActivity.
     */
    private String type;
    /**
     * Null until the first successful load; classAction, teacherAction and remarkAction return
     * early while it is null.
     */
    private ClassPlanDetailEntity entity;

    private VideoCategoryAdapter adapter;
    private ClassRemarkAdapter remarkAdapter;
    /**
     * Items backing the catalog adapter; updateView swaps in the loaded catalog and onVideoChoosed
     * flips the chosen flag on these same objects.
     */
    private List<CategoryEntity> entities = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_class_planed;
    }

    @Override
    public String title() {
        return "课程详情";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        classPlanId = getIntent().getStringExtra("class_plan_id");
        type = getIntent().getStringExtra("type");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new VideoCategoryAdapter(R.layout.adapter_video_categoey, entities, this);
        mRecyclerView.setAdapter(adapter);

        mGainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGainRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty; filled from gainList in updateView or, for "store", by the separate remark
        // request.
        remarkAdapter = new ClassRemarkAdapter(R.layout.adapter_class_remark, new ArrayList<GainEntity>());
        mGainRecyclerView.setAdapter(remarkAdapter);

        WebViewUtils.settingWebView(mIntroWebView);
        queryDetail();
    }

    /**
     * Each failure of the detail request hides the loading toast and shows the server message; the
     * screen keeps whatever it showed before.
     */
    private void queryDetail() {
        if ("master".equals(type)) {
            GxHRRequest.queryMasterClassPlanDetail(classPlanId, new OnDataCallback<ClassPlanDetailEntity>() {
                @Override
                public void onDataSuccess(ClassPlanDetailEntity result) {
                    updateView(result);
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, msg);
                }
            });
        } else if ("store".equals(type)) {
            // A store class is a course; its remarks are the course's comments.
            GxHRRequest.queryVideoDetail(classPlanId, new OnDataCallback<VideoEntity>() {
                @Override
                public void onDataSuccess(VideoEntity result) {
                    updateView(result.toPlan());
                    // Requested only after the course loaded, so updateView has already run; a
                    // failure is ignored and leaves the remark list unchanged.
                    GxHRRequest.queryRemark(classPlanId, 1, new OnDataCallback<List<GainEntity>>() {
                        @Override
                        public void onDataSuccess(List<GainEntity> gains) {
                            // Overwrites anything updateView set from gainList.
                            remarkAdapter.setNewData(gains);
                        }

                        @Override
                        public void onDataFail(String code, String msg) {
                        }
                    });
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, msg);
                }
            });
        } else {
            GxHRRequest.queryClassPlanDetail(classPlanId, new OnDataCallback<ClassPlanDetailEntity>() {
                @Override
                public void onDataSuccess(ClassPlanDetailEntity result) {
                    updateView(result);
                }

                @Override
                public void onDataFail(String code, String msg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, msg);
                }
            });
        }
    }

    /**
     * The loading toast is hidden before the destroyed check, so it goes away even when the reply
     * arrives after the activity was destroyed and no view is touched.
     */
    private void updateView(ClassPlanDetailEntity result) {
        HWDialogUtils.hideLoadingSmallToast();
        if (isDestroyed()) return;
        entity = result;
        // Image paths from the server are relative; HWCommon.image_url is prefixed to each, here
        // and for the teacher head.
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(iv_vlms_cover);
        mTitleLabel.setText(entity.title);
        mPeopleLabel.setText(String.format(Locale.CHINA, "%1$s人已学习", entity.study_num));
        mTimeLabel.setText(String.format(Locale.CHINA, "开课日期：%1$S", DateTimeUtil.getShortStrTime(entity.starttime)));
        mPeriodLabel.setText(String.format(Locale.CHINA, "课时：%1$s天", entity.duration));
        mAddressLabel.setText(String.format(Locale.CHINA, "上课地点：%1$s", entity.address));

        // The processed HTML is written back into entity.intro, so the WebView and the plain-text
        // label both show the processed string.
        entity.intro = WebViewUtils.dealHtml(entity.intro);
        mIntroWebView.loadData(entity.intro, "text/html; charset=UTF-8", null);
        mIntroLabel.setText(entity.intro);

        // Without a teacher the image and name keep their previous content, and teacherAction does
        // nothing.
        if (entity.teacher != null) {
            Glide.with(mContext).load(HWCommon.image_url + entity.teacher.head).into(mTeacherImg);
            mNameLabel.setText(entity.teacher.name);
        }

        // A null catalog becomes an empty list so onVideoChoosed can loop over it and the header
        // reads 目录(0小节); a catalog of 12 items reads 目录(12小节).
        entities = entity.catalog == null ? new ArrayList<CategoryEntity>() : entity.catalog;
        adapter.setNewData(entities);
        mCategoryLabel.setText(String.format(Locale.CHINA, "目录(%1$d小节)", entities.size()));

        // A null gainList keeps the current remarks, which for "store" come from the separate
        // request.
        if (entity.gainList != null) {
            remarkAdapter.setNewData(entity.gainList);
        }
    }

    /**
     * Compares by id, so the item whose id matches is marked chosen and every other item is
     * cleared; the cover image is then hidden and nothing here shows it again.
     */
    @Override
    public void onVideoChoosed(CategoryEntity categoryEntity) {
        for (CategoryEntity tmp : entities) {
            tmp.setChoosed(tmp.id.equals(categoryEntity.id));
        }
        adapter.setNewData(entities);
        iv_vlms_cover.setVisibility(View.GONE);
    }

    @OnClick(R.id.mServiceAction)
    public void serviceAction() {
        callPhone();
    }

    private static final int REQUEST_CODE_PHONE_PERMISSIONS = 1;

    @AfterPermissionGranted(REQUEST_CODE_PHONE_PERMISSIONS)
    private void callPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "拨打电话需要此权限", REQUEST_CODE_PHONE_PERMISSIONS, perms);
            return;
        }
        HWDialogUtils.showLoadingSmallToast(mContext);
        GxHRRequest.queryPhone("1", new OnDataCallback<ConfigEntity>() {
            @Override
            public void onDataSuccess(ConfigEntity data) {
                HWDialogUtils.hideLoadingSmallToast();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.content));
                // The permission is checked again because it can be revoked while the lookup runs;
                // if so the call is skipped without notice.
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

    @OnClick(R.id.mClassAction)
    public void classAction() {
        if (entity == null) {
            return;
        }
        // Title, id and type of the loaded class are passed on; type may be null for certificate
        // classes.
        Intent intent = new Intent(mContext, ClassApplyActivity.class);
        intent.putExtra("title", entity.title);
        intent.putExtra("id", entity.id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.mTeacherAction)
    public void teacherAction() {
        if (entity == null || entity.teacher == null) {
            return;
        }
        Intent intent = new Intent(mContext, TeacherActivity.class);
        intent.putExtra("teacher_entity", entity.teacher);
        startActivity(intent);
    }

    @OnClick(R.id.mRemarkAction)
    public void remarkAction() {
        if (entity == null) {
            return;
        }
        // Only is_auth equal to 1 may add a remark; any other value shows the no-permission toast.
        if (entity.is_auth != 1) {
            ToastUtil.show(mContext, "抱歉您无权限");
            return;
        }
        new RequestDialog(mContext).setTitle("我的收获").setPositiveButton("确定", new RequestDialog.OnRemarkBackListener() {
            @Override
            public void onRemarkBack(String remark) {
                // The success callback leaves this toast up; the reload's updateView or its
                // failure branch hides it.
                HWDialogUtils.showLoadingSmallToast(mContext);
                OnDataCallback<String> callback = new OnDataCallback<String>() {
                    @Override
                    public void onDataSuccess(String data) {
                        // Reloads the detail so the new remark shows in the list.
                        queryDetail();
                    }

                    @Override
                    public void onDataFail(String code, String msg) {
                        HWDialogUtils.hideLoadingSmallToast();
                        ToastUtil.show(mContext, msg);
                    }
                };
                // Mirrors queryDetail's branches, so the remark goes to the same kind of record
                // that was loaded.
                if ("master".equals(type)) {
                    GxHRRequest.addMasterPlanRemark(classPlanId, remark, callback);
                } else if ("store".equals(type)) {
                    GxHRRequest.addVideoRemark(classPlanId, remark, callback);
                } else {
                    GxHRRequest.addPlanRemark(classPlanId, remark, callback);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
