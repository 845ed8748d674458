/*
 * Hosts the app's home screen. A left sliding menu sits behind a four-tab radio group, and each
 * tab swaps a fragment into R.id.fragment. onCreate() builds the menu first, then checks the first
 * tab, which runs onCheckedChanged() and installs the first fragment. A message request shows the
 * badge when the newest article was created today. Back presses need a second press within 1.5
 * seconds before the app goes to the home screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.fragment.FoundFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.MainFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.MessageFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.MyFragement;
import cn.jalderix.gaoxinjiaoyu.http.GxMessageRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxMessage;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.fragment.BaseFragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.DateUtil;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.views.slide.SlidingMenu;
import cn.jalderix.global.views.slide.app.SlidingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends SlidingActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;

    SlidingMenu menu;
    View slideView;

    @BindView(R.id.group)
    RadioGroup group;
    /**
     * The current fragment that receives onLayoutClick() clicks. Tabs r1 to r3 set it, and r4
     * leaves it unchanged.
     */
    BaseFragment mainFragment;

    /**
     * Cached so that going back to the first tab reuses the same MainFragment instead of creating
     * a new one.
     */
    private  MainFragment mMainFragment;

    /**
     * Zero means no back press has been recorded yet.
     */
    long backtime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Must run before the first tab is checked, because onCheckedChanged() calls
        // menu.setTouchModeAbove.
        showSlide();


        mainFragment = new MainFragment();
        // The listener is registered before the first button is checked, so that check fires it
        // and loads the initial fragment.
        group.setOnCheckedChangeListener(this);
        ((RadioButton) group.getChildAt(0)).setChecked(true);

        GxMessageRequest.articleList(1, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object date) {
                List<GxMessage> datas = (List<GxMessage>) date;
                if(datas.size() > 0){
                    int ts = Integer.valueOf(datas.get(0).getCreatetime());
                    Date d = new Date();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = fmt.format(d);
                    // Multiplying by 1000L makes the product a long. A seconds value such as
                    // 1,700,000,000 times 1000 would overflow an int.
                    String time = DateUtil.tampToDate(ts * 1000L, "yyyy-MM-dd");
                    // The badge appears only when the newest article's yyyy-MM-dd string equals
                    // today's. An empty list or an older article leaves it as the layout set it.
                    if(time.equals(dateString)){
                        tv_msg_num.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {

            }
        });
    }

    void showSlide() {
        menu = getSlidingMenu();
        // 左滑菜单
        menu.setMode(SlidingMenu.LEFT);
        int windowWidth = HWCommon.windowWidth;
        // Integer division happens first: a width of 1080 gives 216 × 4 = 864, and so does 1083. A
        // width of 0 falls back to 600.
        menu.setBehindWidth(windowWidth == 0 ? 600 : windowWidth / 5 * 4);
        // 淡入淡出
        menu.setFadeDegree(0.35f);
        menu.setFadeEnabled(true);
        menu.setOffsetFadeDegree(0.5f);

        // The menu panel shows the logged-in user's phone and is attached as the behind view at
        // the end of this method.
        slideView = View.inflate(this, R.layout.activity_main_slide, null);
        TextView userid = ((TextView) slideView.findViewById(R.id.userid));
        userid.setText(HWCommon.getLoginUser().getPhone());


        GxUserRequest.majorList(new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object date) {
                HWCommon.getLoginUser();
                List ms = (List) date;
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {

            }
        });

        setBehindContentView(slideView);
    }

    public void onLayoutClick(View v) {
        mainFragment.onClick(v);
    }

    /**
     * Each change runs one transaction that replaces the container. Only the first tab allows
     * margin swipes to open the menu, and the other tabs turn swiping off.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 开启事务
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.r1:
                if(this.mMainFragment == null){
                    this.mMainFragment = new MainFragment();
                }
                mainFragment = mMainFragment;
                tx.replace(R.id.fragment, mainFragment);
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
                if(mainFragment instanceof MainFragment){
                    ((MainFragment) mainFragment).tapToTop();
                }
                break;
            case R.id.r2:
                // A new fragment is created on every selection, so the Message and Found tabs
                // start fresh each time.
                mainFragment = new MessageFragment();
                tx.replace(R.id.fragment, mainFragment);
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                break;
            case R.id.r3:
                mainFragment = new FoundFragment();
                tx.replace(R.id.fragment, mainFragment);
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                break;
            case R.id.r4:
                tx.replace(R.id.fragment, new MyFragement());
                menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                break;
        }
        tx.commit();
    }


    @Override
    public void onBackPressed() {
        long nowtime = System.currentTimeMillis();
        // For example, presses at 0 ms and 1000 ms go home, while a second press at 2000 ms only
        // shows the toast again and restarts the window.
        if (backtime == 0 || nowtime - backtime > 1500) {
            backtime = nowtime;
            HWDialogUtils.showToast(this, "再次点击退出程序");
        } else {
            // Starts the launcher's home screen instead of finishing this activity, so the app
            // moves to the background.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
