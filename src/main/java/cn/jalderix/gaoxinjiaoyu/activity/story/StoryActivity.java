/*
 * Home screen for the master topic: it shows a banner carousel and a video list, has six tiles and
 * a "more" view that open other screens, and handles scan results that arrive as EventBus events.
 * init sets up the list, starts queryDetail, then builds a SoundPool and preloads two clips into
 * soundID under keys 1 and 2. scanEvent sends a "master" or "master2" result to a master
 * application request and closes the screen on success. Any other result goes to the story sign-in
 * request, which plays one of the two preloaded clips. onDestroy releases the pool.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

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
import cn.jalderix.gaoxinjiaoyu.activity.certificate.MasterInfoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ScanActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.GlideImageLoader;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.ScanEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.BannerEntity;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.gaoxinjiaoyu.model.PageEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class has no generic code of its own, so the unchecked suppression has no effect on the
 * members shown here.
 */
@SuppressWarnings("unchecked")
public class StoryActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBannerView)
    Banner mBannerView;

    /**
     * Built in init over the entities list; queryDetail later swaps its contents through
     * setNewData.
     */
    private VideoAdapter adapter;
    private List<VideoEntity> entities = new ArrayList<>();
    /**
     * Null until init runs, and released in onDestroy; the sign-in callbacks in scanEvent play
     * through it.
     */
    SoundPool mSoundPoll;
    /**
     * Key 1 holds the sample id of the success clip and key 2 the failure clip; the values are the
     * ids returned by SoundPool.load.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();

    /**
     * Each tile handler below only starts one activity with no extras; ScanActivity is the one
     * that scans codes.
     */
    @OnClick(R.id.flfw)
    public void onFwClick(View v) {
        startActivity(new Intent(this, MasterInfoActivity.class));
    }

    @OnClick(R.id.yjwj)
    public void onWjClick(View v) {
        startActivity(new Intent(this, MasterArticleActivity.class));
    }

    @OnClick(R.id.kcpx)
    public void onkcpxClick(View v) {
        startActivity(new Intent(this, ScanActivity.class));
    }

    @OnClick(R.id.yjkc)
    public void onyjkcClick(View v) {
        startActivity(new Intent(this, MasterPlanActivity.class));
    }

    @OnClick(R.id.flzx)
    public void onflzxClick(View v) {
        startActivity(new Intent(this, MasterAchieveActivity.class));
    }

    @OnClick(R.id.yzz)
    public void onyzzClick(View v) {
        startActivity(new Intent(this, MasterStoryActivity.class));
    }

    /**
     * Delivered on the main thread because it shows and hides dialogs and toasts. The loading
     * toast is shown first, and every callback path hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanEvent(ScanEvent event) {
        HWDialogUtils.showLoadingSmallToast(this);
        // These two payloads mean a master application, not a story sign-in; every other payload
        // takes the path below.
        if ("master".equals(event.result) || "master2".equals(event.result)) {
            GxUser user = HWCommon.getLoginUser();
            // The two ternaries pick opposite options. "master2" takes the first title and the
            // second name, and "master" takes the second title and the first name.
            String master = "master2".equals(event.result) ? "总监" : "副总";
            String name = "master".equals(event.result) ? "职业生涯规划" : "职业辅导";
            // Sends the logged-in user's sex (as text), phone and nickname, the chosen name and
            // title, and the fixed arguments "-" and 1.
            GxHRRequest.masterApply(String.valueOf(user.getSex()), user.getPhone(), user.getNickname(),
                    name, "-", master, 1, new OnDataCallback<String>() {
                        @Override
                        public void onDataSuccess(String data) {
                            HWDialogUtils.hideLoadingSmallToast();
                            ToastUtil.show(mContext, "签到成功");
                            // The screen closes only after a successful application; on failure it
                            // stays open and shows the server's message.
                            finish();
                        }

                        @Override
                        public void onDataFail(String errorCode, String errorMsg) {
                            HWDialogUtils.hideLoadingSmallToast();
                            ToastUtil.show(mContext, errorMsg);
                        }
                    });
            // Without this return, a master payload would also be sent to the story sign-in
            // request.
            return;
        }
        // The raw scan result is passed through unchanged as the sign-in payload.
        GxHRRequest.scanStorySignin(event.result, new OnDataCallback<String>() {
            @Override
            public void onDataSuccess(String data) {
                // SoundPool.play arguments: sample id, left and right volume 1, priority 0, loop 0
                // (play once) and rate 1 (normal speed).
                mSoundPoll.play(soundID.get(1), 1, 1, 0, 0, 1);
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "签到成功");
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                // The failure clip plays and a fixed failure text is shown; errorMsg from the
                // server is not displayed on this path.
                mSoundPoll.play(soundID.get(2), 1, 1, 0, 0, 1);
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, "签到失败");
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("院长专题");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Smooth scrollbar and auto-measure let the list size itself to its content inside the
        // page layout.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The "master" argument is handed to VideoAdapter as its mode string.
        adapter = new VideoAdapter(R.layout.adapter_video, entities, "master");
        mRecyclerView.setAdapter(adapter);
        // The request is asynchronous, so the sound setup below runs before its callback.
        queryDetail();

        AudioAttributes abs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // Two streams let the success and failure clips overlap without one cutting the other off.
        mSoundPoll = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(abs)
                .build();
        // load is asynchronous. A play call made before loading finishes may produce no sound.
        soundID.put(1, mSoundPoll.load(this, R.raw.scansucess, 1));
        soundID.put(2, mSoundPoll.load(this, R.raw.scanfailure, 1));
    }

    /**
     * Opens the same screen as the yzz tile.
     */
    @OnClick(R.id.mMoreAction)
    public void moreAction() {
        Intent intent = new Intent(mContext, MasterStoryActivity.class);
        startActivity(intent);
    }

    /**
     * On success the banner and the list are both filled from one PageEntity. The loading toast is
     * hidden on both paths, although this method does not show it.
     */
    private void queryDetail() {
        GxHRRequest.queryMasterPageData(new OnDataCallback<PageEntity>() {
            @Override
            public void onDataSuccess(PageEntity data) {
                updateBanner(data.banners);
                adapter.setNewData(data.courseList);
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    /**
     * Each banner image becomes a full URL. For example, an image value "a.png" becomes
     * HWCommon.image_url + "a.png". An empty list still starts the banner with no images.
     */
    private void updateBanner(List<BannerEntity> data) {
        List<Object> arrays = new ArrayList<>();
        for (BannerEntity entity : data) {
            arrays.add(HWCommon.image_url + entity.image);
        }
        // setImages, setImageLoader and start are chained so the loader is set before the banner
        // starts.
        mBannerView.setImages(arrays)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_story;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        if (mSoundPoll != null) {
            mSoundPoll.release();
        }
        super.onDestroy();
    }
}
