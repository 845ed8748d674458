/*
 * Home tab. `initView` sets up the title bar and grid adapters, then `getData` sends four
 * independent requests: the main banner carousel, two banner lists (arguments 8 and 7) for the
 * class and video grids, and a list for the download section. Each success callback ends with
 * `tapToTop`, so the page scrolls back to the top after new content changes its height. Clicks
 * reach `onClick` for the title-bar rows and `backItem` for download rows. `onItemClickListener`
 * serves the handout adapter. `circleChange` keeps the banner indicator dots in step with the
 * pager.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassVideoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRCertificateActivity;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_DataDownload;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_details;
import cn.jalderix.gaoxinjiaoyu.activity.jobwanted.JobWantedListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.PaperActivity;
import cn.jalderix.gaoxinjiaoyu.activity.professional.ProfessionalActivity;
import cn.jalderix.gaoxinjiaoyu.activity.recruit.RecruitListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.store.StoreActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.TheLawActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thenotes.DetailsActivity;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainingActivity_;
import cn.jalderix.gaoxinjiaoyu.adapter.DataDownloadAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.LoopVpAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.MainAdItemAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.MainHandoutAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.gaoxinjiaoyu.model.GxHandout;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.fragment.BaseFragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.SystemUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainFragment extends BaseFragment implements MainHandoutAdapter.ItemClickListener, View.OnClickListener, DataDownloadAdapter.OnBackItem {

    /**
     * Raw fastjson array from the main banner request. Its size decides how many indicator dots
     * are added, and it is the data behind `LoopVpAdapter`.
     */
    JSONArray data;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.group)
    LinearLayout group;
    LoopVpAdapter adapter;
    @BindView(R.id.video_list)
    GridView video_list;
    @BindView(R.id.clas_list)
    GridView clas_list;
    @BindView(R.id.title)
    TextView titleCenter;
    @BindView(R.id.titleLeft)
    TextView titleLeft;
    @BindView(R.id.titleRight)
    TextView titleRight;
    MainHandoutAdapter handoutListAdapter;

    @BindView(R.id.more_video)
    RelativeLayout more_video;

    @BindView(R.id.more_class)
    RelativeLayout more_class;

    @BindView(R.id.lv_recruit_list)
    ListView lv_recruit_list;
    MainAdItemAdapter videoListAdapter;
    MainAdItemAdapter classListAdapter;
    /**
     * Looked up with `findViewById` in `initView`, not bound. `tapToTop` checks it for null
     * because it is unset before `initView` runs.
     */
    ScrollView scrollView;
    /**
     * Set by the download-list callback; `backItem` indexes into it by row position.
     */
    List<DataDownLoaBean> listDatas;

    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View v) {
        scrollView = (ScrollView) v.findViewById(R.id.pScrollView);
        titleCenter.setText(getResources().getString(R.string.app_name));
        titleCenter.setTextColor(0xffffffff);
        titleRight.setCompoundDrawablePadding(10);
        titleRight.setVisibility(View.VISIBLE);
        // The right padding is 13 dp converted to pixels, so the gap keeps the same physical size
        // on every screen density.
        titleRight.setPadding(0, 0, SystemUtil.dip2px(getActivity(), 13), 0);
        titleRight.setText("");
        Drawable drawable0 = ContextCompat.getDrawable(getActivity(), R.mipmap.main_fragment_title_left);
        // `setCompoundDrawables` draws a drawable only within its bounds, so the bounds are set
        // here to the drawable's minimum size first.
        drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
        titleLeft.setCompoundDrawables(drawable0, null, null, null);
        titleLeft.setCompoundDrawablePadding(10);
        titleLeft.setVisibility(View.VISIBLE);
        // Casts the host to `MainActivity`, so this fragment must be hosted there or the tap
        // throws `ClassCastException`.
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).toggle();

            }
        });
        View common_head = v.findViewById(R.id.commom_head);
        common_head.setBackgroundResource(R.color.mnks_btn_2);
        videoListAdapter = new MainAdItemAdapter(getActivity());
        classListAdapter = new MainAdItemAdapter(getActivity());
        handoutListAdapter = new MainHandoutAdapter(getActivity());
        clas_list.setAdapter(classListAdapter);
        video_list.setAdapter(videoListAdapter);

        more_class.setOnClickListener(this);
        more_video.setOnClickListener(this);
        // The data requests are sent before the first scroll. `tapToTop` runs again from
        // `onActivityCreated` and after every response.
        getData();
        tapToTop();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repeats the scroll once the activity exists, in case `initView` ran before the layout
        // settled.
        tapToTop();
    }

    /**
     * 页面做置顶处理
     */
    public void tapToTop() {
        if (scrollView != null) {
            // The scroll is posted with a 130 ms delay rather than run at once. The ScrollView
            // then takes focus itself and is pushed to the top by both `scrollTo` and
            // `fullScroll(FOCUS_UP)`.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.requestFocus();
                    scrollView.scrollTo(0, 0);
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }, 130);
        }
    }

    void getData() {
        GxAssistantRequest.mainBanners(new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                // One 6 dp dot is added per banner entry, with a margin of half that on each side.
                // If `dip2px` returns 18, each margin is 9 px.
                data = (JSONArray) obj;
                for (int i = 0; i < data.size(); i++) {
                    View v = new View(getActivity());
                    int dp = SystemUtil.dip2px(getActivity(), 6);
                    int dpM = dp / 2;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
                    layoutParams.setMargins(dpM, dpM, dpM, dpM);
                    v.setLayoutParams(layoutParams);
                    // The first dot starts selected, matching the pager's first page.
                    v.setBackgroundResource(i == 0 ? R.drawable.circle : R.drawable.circle_un);
                    group.addView(v);
                }
                // `LoopVpAdapter` gets the data and the pager. `getItemView` builds one page per
                // array element, and `onPageChange` forwards the position to `circleChange`.
                adapter = new LoopVpAdapter(getActivity(), data, pager) {
                    @Override
                    protected View getItemView(Object o) {
                        JSONObject v = (JSONObject) o;
                        ImageView iv = new ImageView(getActivity());
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        // The placeholder background shows until Glide loads the image, whose URL
                        // is `HWCommon.image_url` followed by the element's "image" string.
                        iv.setBackgroundResource(R.mipmap.icon_banner_null);
                        Glide.with(getActivity()).load(HWCommon.image_url + v.getString("image")).into(iv);
                        return iv;
                    }

                    @Override
                    public void onPageChange(int position) {
                        circleChange(position);
                    }
                };
                adapter.setLoop(4000);
                tapToTop();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String s, int i) {
                Log.e("msgf", s + i);
            }
        });
        GxAssistantRequest.banners(8, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                // The result fills the class grid. A tap opens `ClassPlanedActivity`, with the
                // banner's `link_id` passed as a string under "class_plan_id".
                List<GxBanner> list = (List<GxBanner>) obj;
                classListAdapter.setEntityList(list);
                classListAdapter.notifyDataSetChanged();
                classListAdapter.setItemClickListener(new MainAdItemAdapter.ItemClickListener() {
                    @Override
                    public void onItemClickListener(GxBanner gxBanner) {
                        Intent intent = new Intent(getActivity(), ClassPlanedActivity.class);
                        intent.putExtra("class_plan_id", String.valueOf(gxBanner.getLink_id()));
                        startActivity(intent);
                    }
                });
                tapToTop();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int type) {

            }
        });

        GxAssistantRequest.banners(7, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                // The result fills the video grid. A tap opens `PolyvPlayerActivity`, with the
                // banner's `link_id` passed as a string under "course_id".
                List<GxBanner> list = (List<GxBanner>) obj;
                videoListAdapter.setEntityList(list);
                videoListAdapter.notifyDataSetChanged();
                videoListAdapter.setItemClickListener(new MainAdItemAdapter.ItemClickListener() {
                    @Override
                    public void onItemClickListener(GxBanner gxBanner) {
                        Intent intent = new Intent(getActivity(), PolyvPlayerActivity.class);
                        intent.putExtra("course_id", String.valueOf(gxBanner.getLink_id()));
                        startActivity(intent);
                    }
                });
                tapToTop();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int type) {

            }
        });

        // Both the success and the failure callback hide the small loading toast. Success builds a
        // new `DataDownloadAdapter` over the list and registers this fragment as its `OnBackItem`,
        // so row taps reach `backItem`.
        GxInfoDownloadRequest.rematerialList(0, 0, 0, 1, 5, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                HWDialogUtils.hideLoadingSmallToast();
                // Kept in a field, since `backItem` later looks up the tapped row here.
                listDatas = (List<DataDownLoaBean>) obj;
                DataDownloadAdapter adapter = new DataDownloadAdapter(getActivity(), listDatas);
                lv_recruit_list.setAdapter(adapter);
                adapter.setOnBackItem(MainFragment.this);
                adapter.notifyDataSetChanged();
                tapToTop();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int type) {
                HWDialogUtils.hideLoadingSmallToast();
                Log.e("aa", "---onRespone-----" + type);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The switch handles one group of ids and the `if` chain below handles another. No id
        // appears in both, so at most one activity starts per click.
        switch (v.getId()) {
            case R.id.more_video:
                Intent intent = new Intent(getActivity(), ClassVideoActivity.class);
                // Both "more" rows pass `level_id` "7" and type "3" as strings; only the activity
                // started differs.
                intent.putExtra("level_id", "7");
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.more_class:
                Intent intent1 = new Intent(getActivity(), ClassPlanActivity.class);
                intent1.putExtra("level_id", "7");
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.rl_jy:
                startActivity(new Intent(getActivity(), Act_DataDownload.class));
                break;
            // The three certificate and progress entries open the same `HRCertificateActivity`,
            // and the `type` extra "1", "2" or "3" tells them apart.
            case R.id.mHRCertificateAction: {//1HR证书
                Intent mintent=new Intent(getActivity(),HRCertificateActivity.class);
                mintent.putExtra("type","1");
                startActivity(mintent);
                break;
            }
            case R.id.mHRProgressAction: {//2HR进度
                Intent mintent=new Intent(getActivity(),HRCertificateActivity.class);
                mintent.putExtra("type","2");
                startActivity(mintent);
                break;
            }
            case R.id.mMBAProgressAction: {//3MBA进度
                Intent mintent=new Intent(getActivity(),HRCertificateActivity.class);
                mintent.putExtra("type","3");
                startActivity(mintent);
                break;
            }
            case R.id.mStoreAction: //商城
                startActivity(new Intent(getActivity(),StoreActivity.class));
                break;
        }
        int i=v.getId();
        if(i==R.id.zkt){
            //真题库
            startActivity(new Intent(getActivity(), PaperActivity.class));
        }
        // Starts the same `Act_DataDownload` screen as the `rl_jy` case above.
        if(i==R.id.infodownload){
            startActivity(new Intent(getActivity(),Act_DataDownload.class));
        }

        if (i == R.id.trainning) {
            startActivity(new Intent(getActivity(), TrainingActivity_.class));
        }

        if (i == R.id.zycp) {//职业测评
            //职业测评
            startActivity(new Intent(getActivity(), ProfessionalActivity.class));
        }

        if (i == R.id.flyz) {//法律援助
            //法律法规
            startActivity(new Intent(getActivity(), TheLawActivity.class));
        }

        if (i == R.id.yjjt) {//行业交通
            //行业资讯
            startActivity(new Intent(getActivity(), StoryActivity.class));
        }
        if(i==R.id.tv_jobrecruit){//招聘
            startActivity(new Intent(getActivity(), RecruitListActivity_.class));
        }
        if(i==R.id.tv_jobwanted){//求职
            startActivity(new Intent(getActivity(), JobWantedListActivity_.class));
        }
    }


    /**
     * The dot whose index equals the page position is drawn filled and the rest unfilled. With
     * three dots and position 1, only the middle one is filled; a position past the last dot
     * leaves none filled.
     */
    void circleChange(int code) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setBackgroundResource(i == code ? R.drawable.circle : R.drawable.circle_un);
        }
    }

    @Override
    public void onItemClickListener(GxHandout handout) {
        // The handout id is passed under "handout_id" for the details screen.
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("handout_id", handout.getId());
        startActivity(intent);
    }

    @Override
    public void backItem(int postion) {
        Intent intent = new Intent(getActivity(), Act_Download_details.class);
        // The position must lie inside `listDatas`. The item's id is sent as a string under "id".
        intent.putExtra("id", String.valueOf(listDatas.get(postion).getId()));
        startActivity(intent);
    }
}
