/*
 * Law course detail screen. init reads the course id from the intent, prepares two vertical lists
 * and the intro web view, and calls queryDetail. queryDetail fetches the course, and updateView
 * then fills the labels, cover, teacher block, catalog list and remarks list. The loaded entity is
 * kept in a field that the apply and teacher buttons read later. entities holds the catalog shown
 * by the adapter, which onVideoChoosed marks and redraws. Posting a remark calls queryDetail
 * again, so updateView can run more than once and reuses the existing adapters.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.TeacherActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassRemarkAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.RequestDialog;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxLawRequest;
import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.global.utils.WebViewUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律课程详情：按 "course_id"（String）加载课程、讲师、目录与学员心得；可发表心得、咨询、报名。
 */
public class CourseDetailActivity extends BaseActivity implements VideoCategoryAdapter.OnVideoChoosedListener {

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
     * Read from the "course_id" extra and passed to every course request and to the apply screen.
     */
    private String courseId;
    /**
     * Null until the first detail response arrives; the apply and teacher handlers account for
     * that.
     */
    private ClassPlanDetailEntity entity;
    private VideoCategoryAdapter adapter;
    private ClassRemarkAdapter gainAdapter;
    /**
     * Catalog list backing the adapter; replaced on each load and never set to null.
     */
    private List<CategoryEntity> entities = new ArrayList<>();

    @Override
    public String title() {
        return "课程详情";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("course_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mGainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGainRecyclerView.setNestedScrollingEnabled(false);
        WebViewUtils.settingWebView(mIntroWebView);
        // The request is asynchronous, so the views are filled later in updateView.
        queryDetail();
    }

    private void queryDetail() {
        // On success the entity is replaced and the whole screen redrawn; on failure the old
        // entity and views stay and only a toast appears.
        GxLawRequest.getCourseDetail(courseId, new OnDataCallback<ClassPlanDetailEntity>() {
            @Override
            public void onDataSuccess(ClassPlanDetailEntity data) {
                entity = data;
                updateView();
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    private void updateView() {
        // The response can arrive after the activity is gone, and then the view and Glide work is
        // skipped.
        if (isDestroyed()) return;
        // Image paths from the server are joined onto the shared HWCommon.image_url prefix.
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(iv_vlms_cover);
        mTitleLabel.setText(entity.title);
        mPeopleLabel.setText(entity.study_num + "人学习");
        mTimeLabel.setText("开课日期：" + entity.course_time);
        mPeriodLabel.setText("课时：" + entity.duration + "天");
        mAddressLabel.setText("地址：" + entity.address);
        // The intro HTML goes through dealHtml first and is loaded with an explicit UTF-8 charset
        // in the MIME type.
        mIntroWebView.loadData(WebViewUtils.dealHtml(entity.intro), "text/html; charset=UTF-8", null);
        // Without a teacher, the teacher image and labels keep whatever they showed before.
        if (entity.teacher != null) {
            Glide.with(mContext).load(HWCommon.image_url + entity.teacher.head).into(mTeacherImg);
            mNameLabel.setText(entity.teacher.name);
            mIntroLabel.setText(entity.teacher.intro);
        }
        // A missing catalog becomes an empty list, which also hides the catalog heading.
        entities = entity.catalog == null ? new ArrayList<CategoryEntity>() : entity.catalog;
        mCategoryLabel.setVisibility(entities.isEmpty() ? View.GONE : View.VISIBLE);
        // The first load creates the adapter; later loads, for example after posting a remark,
        // only replace its data.
        if (adapter == null) {
            adapter = new VideoCategoryAdapter(R.layout.adapter_video_categoey, entities, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(entities);
        }
        // Remarks follow the same rule, with null becoming an empty list, and likewise reuse their
        // adapter after the first load.
        List<GainEntity> gains = entity.gainList == null ? new ArrayList<GainEntity>() : entity.gainList;
        if (gainAdapter == null) {
            gainAdapter = new ClassRemarkAdapter(R.layout.adapter_class_remark, gains, "我的心得");
            mGainRecyclerView.setAdapter(gainAdapter);
        } else {
            gainAdapter.setNewData(gains);
        }
    }

    @Override
    public void onVideoChoosed(CategoryEntity entity) {
        // Only entries whose id equals the chosen one are marked and all others are cleared, so
        // picking a second item unmarks the first.
        for (CategoryEntity tmp : entities) {
            tmp.setChoosed(tmp.id.equals(entity.id));
        }
        adapter.setNewData(entities);
        // Once any catalog item is chosen the cover stays hidden; nothing in this class makes it
        // visible again.
        iv_vlms_cover.setVisibility(View.GONE);
    }

    /**
     * 咨询：取客服电话后打开拨号界面
     */
    @OnClick(R.id.mServiceAction)
    public void serviceAction() {
        // The value returned for config key 1 is appended to "tel:" as is.
        GxAssistantRequest.config(1, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data));
                startActivity(intent);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    /**
     * 参课申请
     */
    @OnClick(R.id.mClassAction)
    public void classAction() {
        Intent intent = new Intent(mContext, CourseApplyActivity.class);
        intent.putExtra("course_id", courseId);
        // Before the detail loads, the title extra is null while the course id is still sent.
        intent.putExtra("title", entity == null ? null : entity.title);
        startActivity(intent);
    }

    @OnClick(R.id.mTeacherAction)
    public void teacherAction() {
        // Does nothing until a detail that includes a teacher has loaded.
        if (entity == null || entity.teacher == null) {
            return;
        }
        Intent intent = new Intent(mContext, TeacherActivity.class);
        // The teacher object travels as an intent extra, so its type has to be Serializable or
        // Parcelable.
        intent.putExtra("teacher_entity", entity.teacher);
        startActivity(intent);
    }

    /**
     * 发表心得，成功后重新加载详情以显示
     */
    @OnClick(R.id.mRemarkAction)
    public void remarkAction() {
        // The dialog hands back the typed text, and the request and its loading toast start only
        // when the user submits.
        new RequestDialog(mContext).setTitle("发表心得").setPositiveButton("提交", new RequestDialog.OnRemarkBackListener() {
            @Override
            public void onRemarkBack(String remark) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                GxLawRequest.gainAdd(courseId, remark, new OnDataCallback<String>() {
                    @Override
                    public void onDataSuccess(String data) {
                        HWDialogUtils.hideLoadingSmallToast();
                        ToastUtil.show(mContext, "提交成功");
                        // Reloading the detail makes the new remark appear through updateView.
                        queryDetail();
                    }

                    @Override
                    public void onDataFail(String code, String msg) {
                        HWDialogUtils.hideLoadingSmallToast();
                        ToastUtil.show(mContext, msg);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
