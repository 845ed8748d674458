/*
 * Home screen of the law section. initData sends two independent requests: one returns course and
 * service lists that fill two RecyclerViews, and the other returns the banner images for the
 * slideshow. A list is bound only when its reply holds a non-empty list. Tapping a row opens
 * CourseDetailActivity or ServiceDetailsActivity with that row's id. The header controls open the
 * full course list, the full service list or the consulting form, or close the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TheLawFLFWAadapter;
import cn.jalderix.gaoxinjiaoyu.adapter.TheLawKCPXAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.GlideImageLoader;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.gaoxinjiaoyu.model.GxTheLaw;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TheLawActivity extends BaseActivity {


    @BindView(R.id.recycler_kcpx)
    RecyclerView recyclerKcpx;
    @BindView(R.id.recycler_flfw)
    RecyclerView recyclerFlfw;
    @BindView(R.id.mBannerView)
    Banner mBannerView;

    @Override
    public String title() {
        // No title text is supplied here. The layout has its own back control, rl_back, which
        // onViewClicked handles with finish.
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    void initData() {
        GxPaperRequest.theLawHome(new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                Gson gson = new Gson();
                GxTheLaw gxTheLaw = gson.fromJson(data.toString(), GxTheLaw.class);
                // A null or empty list skips its setup method, so that RecyclerView gets no
                // adapter and shows nothing. The service list below follows the same rule.
                if (gxTheLaw.getCourseList() != null && gxTheLaw.getCourseList().size() > 0) {
                    List<GxTheLaw.CourseListBean> courseList = gxTheLaw.getCourseList();
                    kcpxData(courseList);
                }
                if (gxTheLaw.getServiceList() != null && gxTheLaw.getServiceList().size() > 0) {
                    List<GxTheLaw.ServiceListBean> serviceList = gxTheLaw.getServiceList();
                    flfwData(serviceList);
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                // Only the home-data failure shows its message. A failed banner request is
                // ignored.
                HWDialogUtils.showToast(TheLawActivity.this, msg);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
        GxAssistantRequest.banners(6, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // The banner payload is cast straight to a list, unlike the home reply, which is
                // parsed from JSON. Each image path is prefixed with HWCommon.image_url, so
                // "a.png" becomes image_url followed by "a.png".
                List<GxBanner> banners = (List<GxBanner>) data;
                List<String> strings = new ArrayList<>();
                for (GxBanner banner : banners) {
                    strings.add(HWCommon.image_url + banner.getImage());
                }
                // start is called last, after the images and the Glide loader it uses have been
                // set.
                mBannerView.setImages(strings)
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {

            }
        });
    }

    void kcpxData(List<GxTheLaw.CourseListBean> list) {
        // A new adapter is created for each call, and the list is laid out vertically. Nested
        // scrolling is turned off so the list does not scroll on its own inside its parent.
        TheLawKCPXAdapter theLawKCPXAadapter = new TheLawKCPXAdapter(this, list);
        recyclerKcpx.setLayoutManager(new LinearLayoutManager(this));
        recyclerKcpx.setNestedScrollingEnabled(false);
        recyclerKcpx.setAdapter(theLawKCPXAadapter);
        theLawKCPXAadapter.setOnClickListener(new TheLawKCPXAdapter.listClick() {
            @Override
            public void onClickListener(View v, int position) {
                Intent intent = new Intent(TheLawActivity.this, CourseDetailActivity.class);
                // position indexes the same list that was handed to the adapter. The id is sent as
                // a String extra named "course_id".
                intent.putExtra("course_id", String.valueOf(list.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    void flfwData(List<GxTheLaw.ServiceListBean> list) {
        TheLawFLFWAadapter theLawFLFWAadapter = new TheLawFLFWAadapter(this, list);
        recyclerFlfw.setLayoutManager(new LinearLayoutManager(this));
        recyclerFlfw.setNestedScrollingEnabled(false);
        recyclerFlfw.setAdapter(theLawFLFWAadapter);
        theLawFLFWAadapter.setOnClickListener(new TheLawFLFWAadapter.flfwClick() {
            @Override
            public void onClickListener(View v, GxTheLaw.ServiceListBean serviceListBean) {
                Intent intent = new Intent(TheLawActivity.this, ServiceDetailsActivity.class);
                // The adapter passes back the row object itself. Its id is sent under
                // "service_id", the extra that ServiceDetailsActivity reads.
                intent.putExtra("service_id", serviceListBean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_the_law;
    }

    @OnClick({R.id.rl_back, R.id.kcpx, R.id.flfw, R.id.flzx, R.id.txt_course_more, R.id.txt_law_more})
    public void onViewClicked(View view) {
        // kcpx and txt_course_more share one branch, and flfw and txt_law_more share another, so
        // each pair opens the same list screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.kcpx:
            case R.id.txt_course_more:
                Intent intent = new Intent(this, CoursesActivity.class);
                startActivity(intent);
                break;
            case R.id.flfw:
            case R.id.txt_law_more:
                Intent intent1 = new Intent(this, LegalServicesActivity.class);
                startActivity(intent1);
                break;
            case R.id.flzx:
                Intent intent2 = new Intent(this, TheLawConsultingActivity.class);
                startActivity(intent2);
        }
    }
}
