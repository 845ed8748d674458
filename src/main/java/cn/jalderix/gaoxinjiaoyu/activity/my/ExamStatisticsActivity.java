/*
 * Shows exam counts and rates for today, the week, the month and in total, filled in from one
 * statistics request, and lets the user share the table as an image. The header's share action
 * renders table_statistics to a bitmap, saves it under /sdcard/gxjy/ and passes the returned path
 * to OnekeyShare. initData issues the request, while initSubViews and initEvent do nothing here.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_exam_statistics)
public class ExamStatisticsActivity extends HWBaseActivity {

    /**
     * Each view is bound through the id that has the same name as the field.
     */
    @ViewById
    TextView tv_todayNum;
    @ViewById
    TextView tv_todayRate;
    @ViewById
    TextView tv_weekNum;
    @ViewById
    TextView tv_weekRate;
    @ViewById
    TextView tv_monthNum;
    @ViewById
    TextView tv_monthRate;
    @ViewById
    TextView tv_totalNum;
    @ViewById
    TextView tv_totalRate;
    @ViewById
    TableLayout table_statistics;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The header is set up before super.onCreate; its click handler reads table_statistics
        // only when tapped, by which time the views are bound.
        addCommonHeader("考试记录统计", R.drawable.share2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken from the table as it is currently shown, so whatever the
                // last response wrote into it is what gets shared.
                String imagePath = ActivitySaveBitmapUtil.saveImageToGallery(ExamStatisticsActivity.this,
                        ActivitySaveBitmapUtil.getViewBitmap(table_statistics),
                        "/sdcard/gxjy/");
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setText("考试记录统计");
                // imagePath是图片的本地路径
                oks.setImagePath(imagePath);//确保SDcard下面存在此张图片
                // site是分享此内容的网站名称
                oks.setSite(getString(R.string.app_name));
                // 启动分享GUI
                oks.show(ExamStatisticsActivity.this);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {
        GxUserRequest.examStatistics(new HWSuccessListener() {
                                         @Override
                                         public void onRespone(String msg, Object object) {
                                             // Unchecked cast: the success listener must deliver a
                                             // CourseStatisticsModel here.
                                             CourseStatisticsModel model = (CourseStatisticsModel) object;

                                             // Counts are shown as plain numbers via
                                             // String.valueOf.
                                             tv_todayNum.setText(String.valueOf(model.getTodayNum()));
                                             // Rates have a percent sign appended to the value as
                                             // given; for example, 85 becomes "85%".
                                             tv_todayRate.setText(model.getTodayRate() + "%");
                                             tv_weekNum.setText(String.valueOf(model.getWeekNum()));
                                             tv_weekRate.setText(model.getWeekRate() + "%");
                                             tv_monthNum.setText(String.valueOf(model.getMonthNum()));
                                             tv_monthRate.setText(model.getMonthRate() + "%");

                                             tv_totalNum.setText(String.valueOf(model.getTotalNum()));
                                             tv_totalRate.setText(model.getTotalRate() + "%");

                                         }
                                     },
                new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int code) {
                        // On failure only a toast appears, and the views keep what the layout
                        // shows.
                        HWDialogUtils.showToast(ExamStatisticsActivity.this, msg);
                    }
                });
    }

    @Override
    public void initEvent() {

    }
}
