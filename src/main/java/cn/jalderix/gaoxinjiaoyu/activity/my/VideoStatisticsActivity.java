/*
 * Shows the user's video viewing statistics for four periods and lets the user share the table as
 * an image. initData fetches a CourseStatisticsModel and writes each period's Num value through
 * sec2min, divided by 60 and rounded to a whole number, and each rate with a percent sign. The
 * header's share button renders table_statistics to a bitmap, saves it under a fixed directory and
 * hands the saved file path to OnekeyShare.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.CourseStatisticsModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ActivitySaveBitmapUtil;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The fields below are assigned by the VideoStatisticsActivity_ subclass in onViewChanged.
 */
@EActivity(R.layout.activity_video_statistics)
public class VideoStatisticsActivity extends HWBaseActivity {

    @ViewById(R.id.tv_todayNum)
    TextView tv_todayNum;
    @ViewById(R.id.tv_todayRate)
    TextView tv_todayRate;
    @ViewById(R.id.tv_weekNum)
    TextView tv_weekNum;
    @ViewById(R.id.tv_weekRate)
    TextView tv_weekRate;
    @ViewById(R.id.tv_monthNum)
    TextView tv_monthNum;
    @ViewById(R.id.tv_monthRate)
    TextView tv_monthRate;
    @ViewById(R.id.tv_totalNum)
    TextView tv_totalNum;
    @ViewById(R.id.tv_totalRate)
    TextView tv_totalRate;
    /**
     * The table is both the on-screen display and the only area captured for sharing.
     */
    @ViewById(R.id.table_statistics)
    TableLayout table_statistics;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The header is registered before super.onCreate; the click handler reads table_statistics
        // only at click time, after the views are bound.
        addCommonHeader("视频记录统计", R.drawable.share2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 截屏
                 */
                Bitmap mBitmap = ActivitySaveBitmapUtil.getViewBitmap(table_statistics);
                String DIRECTORY_DCIM = "/sdcard/gxjy/";

                // The value returned here is used below as the image path handed to the share
                // dialog.
                String fileName = ActivitySaveBitmapUtil.saveImageToGallery(VideoStatisticsActivity.this, mBitmap, DIRECTORY_DCIM);

                OnekeyShare oks = new OnekeyShare();
// 关闭sso授权
                oks.disableSSOWhenAuthorize();
                // The share text is the same title as the header.
                oks.setText("视频记录统计");
                oks.setImagePath(fileName);
                oks.setSite(getString(R.string.app_name));
                oks.show(VideoStatisticsActivity.this);

            }
        });
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    /**
     * No setup is needed here, because every text is set in initData.
     */
    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {
        /**
         * 视频播放记录数据
         *
         */
        GxUserRequest.courseStatistics(new HWSuccessListener() {
            @Override
            public void onRespone(String result, Object obj) {

                // Num values go through sec2min; rate values are shown as returned with "%"
                // appended, so 45 becomes "45%".
                CourseStatisticsModel model = (CourseStatisticsModel) obj;
                tv_todayNum.setText(sec2min(model.getTodayNum()));
                tv_todayRate.setText(model.getTodayRate() + "%");
                tv_weekNum.setText(sec2min(model.getWeekNum()));
                tv_weekRate.setText(model.getWeekRate() + "%");
                tv_monthNum.setText(sec2min(model.getMonthNum()));
                tv_monthRate.setText(model.getMonthRate() + "%");
                tv_totalNum.setText(sec2min(model.getTotalNum()));
                tv_totalRate.setText(model.getTotalRate() + "%");
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String result, int statusCode) {
                HWDialogUtils.showToast(VideoStatisticsActivity.this, result);
            }
        });
    }

    /**
     * No listeners are needed here; the share button is wired in onCreate.
     */
    @Override
    public void initEvent() {

    }

    /**
     * Divides by 60 and formats with no decimals using DecimalFormat's default half-even rounding:
     * 150 gives 2.5 and shows "2", 90 gives 1.5 and shows "2", and 29 gives about 0.48 and shows
     * "0".
     */
    private String sec2min(int second) {
        DecimalFormat df = new DecimalFormat("0");//格式化;
        String showtext = "";
        try {
            showtext = df.format((second * 1.0f / 60f));
        } catch (Exception e) {
            e.printStackTrace();
            // "-" is the text shown if formatting throws.
            showtext = "-";
        }
        return showtext;
    }
}
