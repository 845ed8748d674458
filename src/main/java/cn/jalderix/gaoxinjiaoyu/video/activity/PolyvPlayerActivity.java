/*
 * Plays a course's videos. init reads the course id and type from the Intent and fetches the
 * detail, which then fills the title, cover and four-page pager. Chapters arrive as
 * SelectedVideoEvent posts on the main thread; each one loads the video, may start it, and starts
 * the heartbeat. On each heartbeat, progress is posted to the server while the video plays. The
 * type extra picks both the detail request and the kind code sent with progress.
 */
package cn.jalderix.gaoxinjiaoyu.video.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoPagerAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.HeartbeatUtil;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.SelectedVideoEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程播放：加载 "course_id" 的课程（"type" 为 "master" 时是院长专题），下方为目录、名师、简介、评价四页，
 * 播放选中的小节，播放时定时上传观看进度。
 */
public class PolyvPlayerActivity extends BaseActivity implements HeartbeatUtil.OnHeartbeatListener {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mVideoView)
    VideoView mVideoView;
    @BindView(R.id.iv_vlms_cover)
    ImageView iv_vlms_cover;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Both come from the Intent and may be null; a null type is treated like any value other than
     * "master".
     */
    private String courseId;
    private String type;
    /**
     * Null until the detail request succeeds; uploadSchedule reads its id.
     */
    private VideoEntity entity;
    private HeartbeatUtil heartbeatUtil;

    @Override
    public int layoutId() {
        return R.layout.activity_polyv_player;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("course_id");
        type = getIntent().getStringExtra("type");
        mTitleView.setTitle("课程详情");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView.setMediaController(new MediaController(this));
        heartbeatUtil = new HeartbeatUtil(this);
        queryDetail();
    }

    private void queryDetail() {
        OnDataCallback<VideoEntity> callback = new OnDataCallback<VideoEntity>() {
            @Override
            public void onDataSuccess(VideoEntity result) {
                // The reply can arrive after the screen has closed; touching its views or loading
                // into them then would act on a dead Activity.
                if (isDestroyed()) return;
                entity = result;
                mTitleView.setTitle(entity.title);
                Glide.with(mContext).load(HWCommon.image_url + entity.image).into(iv_vlms_cover);
                // All four pages are kept alive, so the intro page is built at once and can hand
                // the first chapter to the player.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager(), entity, type));
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
                // Without a detail there is nothing to show, so the screen closes after the
                // message.
                finish();
            }
        };
        // Constant-first equals keeps a null type on the ordinary course request.
        if ("master".equals(type)) {
            GxHRRequest.queryMasterVideoDetail(courseId, callback);
        } else {
            GxHRRequest.queryVideoDetail(courseId, callback);
        }
    }

    /**
     * A chapter picked in the catalog starts at once; the first chapter handed on by the intro page
     * is only loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedVideoEvent(SelectedVideoEvent event) {
        if (event.entity == null) {
            return;
        }
        mVideoView.setVideoURI(Uri.parse(HWCommon.image_url + event.entity.video));
        if (event.startNow) {
            iv_vlms_cover.setVisibility(View.GONE);
            mVideoView.start();
        }
        // Runs for both loaded and started chapters; progress is still only sent while the video
        // is actually playing.
        heartbeatUtil.start();
    }

    @Override
    public void onHeartbeat() {
        // Moves the work onto the UI thread so the VideoView is read there, whatever thread the
        // heartbeat fires on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadSchedule();
            }
        });
    }

    private void uploadSchedule() {
        // Skips paused, stopped or not-yet-started video, so onPause silences uploads without
        // stopping the heartbeat.
        if (!mVideoView.isPlaying()) {
            return;
        }
        int duration = mVideoView.getDuration();
        int position = mVideoView.getCurrentPosition();
        // Percent watched. The 100L widens the product to long so a long position cannot overflow
        // int; e.g. 50000 ms of 200000 ms gives 25. An unknown or zero duration sends 0.
        int schedule = duration > 0 ? (int) (position * 100L / duration) : 0;
        // Kind 2 for master courses and 1 otherwise; position goes in whole seconds, e.g. 61500 ms
        // gives 61. Both replies are ignored, so a failed upload is dropped.
        GxPaperRequest.uploadVideoSchedule("master".equals(type) ? 2 : 1, Integer.parseInt(entity.id), schedule, position / 1000,
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object data) {
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int code) {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops the heartbeat before teardown so no further upload is scheduled for this screen.
        heartbeatUtil.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean registerEventBus() {
        // Opts in to EventBus so selectedVideoEvent receives chapter selections.
        return true;
    }
}
