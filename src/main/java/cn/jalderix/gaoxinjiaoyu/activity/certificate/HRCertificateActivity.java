/*
 * Shows the course page for one certificate category. The intent's "type" extra sets the title and
 * starts a two-step load: first the level list for that type, then the banners and course list for
 * one level. The level list also fills a drop-down opened from the title, and picking a level
 * reloads the page for that level. levelId is shared state: it is set from the first level on load
 * or from the drop-down choice, and it is passed to each screen the action buttons open. Scan
 * results from the event bus are sent as a sign-in request, and a sound and a toast report success
 * or failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.HRTypeAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.GlideImageLoader;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.ScanEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.BannerEntity;
import cn.jalderix.gaoxinjiaoyu.model.PageEntity;
import cn.jalderix.gaoxinjiaoyu.model.TypeEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRCertificateActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBannerView)
    Banner mBannerView;
    /**
     * Level list from the last queryTypeList response. The title drop-down lists these, so it is
     * null until that response arrives.
     */
    private List<TypeEntity> typeEntities;
    /**
     * Starts empty and is handed to the adapter; each page load replaces the adapter's data
     * through setNewData.
     */
    private ArrayList<VideoEntity> entities = new ArrayList<>();
    /**
     * type comes from the intent and does not change. levelId changes with each level choice.
     */
    private String type, levelId;
    private VideoAdapter adapter;
    private PopWindow popWindow;

    SoundPool mSoundPoll;
    /**
     * Key 1 holds the SoundPool id of the success sound and key 2 the failure sound, both loaded
     * in init.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();

    @Override
    public void init(Bundle savedInstanceState) {

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // The adapter is set before any data arrives, so the list shows empty until
        // queryHRPageData succeeds.
        adapter = new VideoAdapter(R.layout.adapter_video, entities);
        mRecyclerView.setAdapter(adapter);

        // Read before initTitle and queryType, since both branch on it. queryType calls
        // type.equals, so the extra must be present.
        type = getIntent().getStringExtra("type");
        initTitle();

        queryType();

        // 配置扫码提示音播放器
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // At most two sounds play at once. SoundPool loads asynchronously, so a sound is not ready
        // the moment load returns.
        mSoundPoll = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
        // load returns the ids that play() takes later in scanEvent.
        soundID.put(1, mSoundPoll.load(this, R.raw.scansucess, 1));
        soundID.put(2, mSoundPoll.load(this, R.raw.scanfailure, 1));
    }

    private void queryType() {
        GxHRRequest.queryTypeList(type, new OnDataCallback<List<TypeEntity>>() {
            @Override
            public void onDataSuccess(List<TypeEntity> result) {
                typeEntities = result;
                // Without at least one level there is no level id to load a page with, so the
                // screen closes.
                if (result == null || result.isEmpty()) {
                    ToastUtil.show(mContext, "暂无数据");
                    finish();
                    return;
                }
                // The first level is the default; e.g. for levels [A, B] the page shows A's data
                // until B is picked in the drop-down.
                levelId = result.get(0).id;
                // Type "3" skips refreshType, so its title is not updated with the first level.
                if (!type.equals("3"))
                    mTitleView.refreshType(result.get(0));
                // Page data is requested only after levelId is set, which keeps the two requests
                // in order.
                queryHRPageData();
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
                finish();
            }
        });

    }

    private void queryHRPageData() {
        GxHRRequest.queryPageData(type, levelId, new OnDataCallback<PageEntity>() {
            @Override
            public void onDataSuccess(PageEntity result) {
                // banners must not be null, because updateBanner iterates it directly.
                updateBanner(result.banners);
                adapter.setNewData(result.courseList);

                // Closes the loading toast that onTypeChoosed opens before a reload.
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, msg);
            }
        });
    }

    private void updateBanner(List<BannerEntity> banners) {
        List<String> url = new ArrayList<>();
        for (BannerEntity bannerEntity : banners) {
            // Each banner path is prefixed with HWCommon.image_url to build the full image
            // location.
            url.add(HWCommon.image_url + bannerEntity.image);
        }

        //设置banner样式
        mBannerView.setImages(url)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //banner设置方法全部调用完毕时最后调用
                .start();

    }

    private void initTitle() {
        if ("1".equals(type))
            mTitleView.setTitle("HR考证");
        else if ("2".equals(type))
            mTitleView.setTitle("HR突破");
        else if ("3".equals(type))
            mTitleView.setTitle("MBA突破");

        // Each tap builds a new drop-down from the current typeEntities and keeps it in popWindow,
        // so a choice can close it.
        mTitleView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(mContext, R.layout.view_type, null);
                RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
                LinearLayoutManager lln = new LinearLayoutManager(mContext);
                mRecyclerView.setLayoutManager(lln);
                HRTypeAdapter hrTypeAdapter = new HRTypeAdapter(R.layout.adapter_hr_type, typeEntities, new HRTypeAdapter.OnTypeChoosedListener() {
                    @Override
                    public void onTypeChoosed(TypeEntity entity) {
                        // The chosen level replaces levelId before the reload, so the page data
                        // and the later button screens both use it.
                        levelId = entity.id;
                        mTitleView.setType(entity.shortname);
                        if (popWindow != null)
                            popWindow.dismiss();

                        HWDialogUtils.showLoadingSmallToast(mContext);
                        queryHRPageData();
                    }
                });
                mRecyclerView.setAdapter(hrTypeAdapter);
                // The drop-down opens below the title and plays the two rotate animations on the
                // title's arrow.
                popWindow = new PopWindow.Builder(HRCertificateActivity.this)
                        .setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setView(view)
                        .setControlViewAnim(mTitleView.getArrow(), R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                        .show(mTitleView);
            }
        });

        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * With ThreadMode.MAIN the event is delivered on the main thread, where the toasts and dialogs
     * below are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanEvent(ScanEvent scanEvent) {
        HWDialogUtils.showLoadingSmallToast(mContext);
        GxHRRequest.scanSignin(scanEvent.result, new OnDataCallback<String>() {
            @Override
            public void onDataSuccess(String result) {
                // Plays sound key 1 once at full left and right volume, with priority 0, no
                // looping and normal rate.
                mSoundPoll.play(soundID.get(1), 1, 1, 0, 0, 1);

                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "签到成功");
            }

            @Override
            public void onDataFail(String code, String msg) {
                // Key 2 gives the failure sound, which plays the same way as the success sound.
                mSoundPoll.play(soundID.get(2), 1, 1, 0, 0, 1);

                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "签到失败");
            }
        });
    }

    @OnClick(R.id.mMoreAction)
    public void moreAction() {
        // Opens the class video screen with only the level id, while onClick also sends type.
        Intent intent = new Intent(mContext, ClassVideoActivity.class);
        intent.putExtra("level_id", levelId);
        startActivity(intent);
    }

    /**
     * Each listed button opens its own screen with the current levelId and type as extras.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mClassPlanAction://开课时间计划表
                intent = new Intent(mContext, ClassPlanActivity.class);
                break;
            case R.id.mClassVideoAction://课程视频
                intent = new Intent(mContext, ClassVideoActivity.class);
                break;
            case R.id.mSignInAction://扫码签到
                intent = new Intent(mContext, ScanActivity.class);
                break;
            case R.id.mSurveyAction://人脉调查
                // The survey case calls HWCommon.getLoginUser before building its intent and
                // ignores the return value.
                HWCommon.getLoginUser();
                intent = new Intent(mContext, SurveyActivity.class);
                break;
            case R.id.mEnrollAction://我的报名
                intent = new Intent(mContext, EnrollActivity.class);
                break;
            case R.id.mTaskAction://我的任务
                intent = new Intent(mContext, TaskActivity.class);
                break;
        }
        intent.putExtra("level_id", levelId);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    public int layoutId() {
        return R.layout.activity_hr_certificate;
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the sound pool before the base teardown. The null check covers the case where
        // init never built it.
        if (mSoundPoll != null)
            mSoundPoll.release();
        super.onDestroy();
    }
}
