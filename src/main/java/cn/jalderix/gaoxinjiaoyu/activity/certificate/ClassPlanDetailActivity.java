/*
 * Shows one class plan: reads class_plan_id from the Intent, fetches its detail once, then fills
 * the cover image, the teacher row and a catalogue list. Choosing a catalogue item marks it alone
 * as chosen and hides the cover; tapping the teacher row opens TeacherActivity with the loaded
 * teacher. Until the detail arrives, entity is null and the teacher tap does nothing.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.TeacherEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.ToastUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ClassPlanDetailActivity extends BaseActivity implements VideoCategoryAdapter.OnVideoChoosedListener {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mTeacherImg)
    ImageView mTeacherImg;
    @BindView(R.id.mNameLabel)
    TextView mNameLabel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_vlms_cover)
    ImageView iv_vlms_cover;

    private VideoCategoryAdapter adapter;
    /**
     * Null until the detail query succeeds; teacherAction checks it for that reason.
     */
    private ClassPlanDetailEntity entity;

    /**
     * Replaced by the detail's catalogue list in updateView.
     */
    private List<CategoryEntity> entities = new ArrayList<>();
    private String classPlanId;

    @Override
    public void init(Bundle bundle) {
        classPlanId = getIntent().getStringExtra("class_plan_id");

        mTitleView.setTitle("课程安排");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        queryDetail();
    }

    private void queryDetail() {
        // On failure only a toast appears and the screen stays unfilled.
        GxHRRequest.queryClassPlanDetail(classPlanId, new OnDataCallback<ClassPlanDetailEntity>() {
            @Override
            public void onDataSuccess(ClassPlanDetailEntity classPlanDetailEntity) {
                entity = classPlanDetailEntity;
                updateView();
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        });
    }

    private void updateView() {
        // A reply may return after the activity is gone, and Glide.with rejects a destroyed
        // activity, so the update is skipped.
        if (isDestroyed()) return;
        // Image paths from the server are relative and get the shared image_url prefix.
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(iv_vlms_cover);
        updateTeacher(entity.teacher);
        entities = entity.catalog;
        // The adapter is created on the first update only, over the catalogue list as it is then.
        if (adapter == null) {
            adapter = new VideoCategoryAdapter(R.layout.adapter_video_categoey, entities, this);
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void updateTeacher(TeacherEntity entity) {
        Glide.with(mContext).load(HWCommon.image_url + entity.head).into(mTeacherImg);
        mNameLabel.setText(entity.name);
    }

    @OnClick(R.id.mTeacherAction)
    public void teacherAction() {
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(mContext, TeacherActivity.class);
        intent.putExtra("teacher_entity", entity.teacher);
        mContext.startActivity(intent);
    }

    @Override
    public void onVideoChoosed(CategoryEntity entity) {
        // Marks only the item with the same id as chosen; for ids a, b, c with b picked the flags
        // become false, true, false. Each item's id must be non-null.
        for (CategoryEntity tmp : entities) {
            tmp.setChoosed(tmp.id.equals(entity.id));
        }
        adapter.setNewData(entities);
        // Once a video is chosen the cover image is hidden.
        iv_vlms_cover.setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_class_plan_detail;
    }

    @Override
    public void onClick(View v) {

    }
}
