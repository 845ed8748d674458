/*
 * The Discover tab. It supplies its layout id to `BaseFragment`, then in `initView` binds its
 * views and requests the banner list with argument 5. The success callback turns each banner's
 * image path into a full URL and starts the `Banner` carousel with a Glide loader. Taps on three
 * rows reach `onViewClicked` through the generated binding, and each starts its own activity.
 * `onDestroyView` unbinds, which nulls `mBannerView`; that is why the callback checks it first.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.found.ProblemSolvingActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.TheRecentCourseActivity;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.SchoolmateActivity;
import cn.jalderix.gaoxinjiaoyu.custom.GlideImageLoader;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.fragment.BaseFragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现tab
 */

public class FoundFragment extends BaseFragment{
    @BindView(R.id.mBannerView)
    Banner mBannerView;
    Unbinder unbinder;

    @Override
    public int layoutId() {
        return R.layout.fragment_found;
    }

    /**
     * Left empty; the row taps arrive through `onViewClicked` instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View v) {
        unbinder = ButterKnife.bind(this, v);
        GxAssistantRequest.banners(5, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                // `obj` is cast straight to `List<GxBanner>`, so the request must deliver an
                // already parsed list. Each URL is `HWCommon.image_url` followed by the banner's
                // image path.
                List<GxBanner> list= (List<GxBanner>) obj;
                List<String> images=new ArrayList<>();
                for(GxBanner item:list){
                    images.add(HWCommon.image_url+item.getImage());
                }
                // The response can arrive after `onDestroyView` has nulled the field. In that case
                // the URLs are built but the carousel is left alone.
                if (mBannerView == null) {
                    return;
                }
                // The images and the loader are set on the builder before `start`, which is what
                // begins showing the pages.
                mBannerView.setImages(images)
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int type) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_jqkc, R.id.rl_wtjd, R.id.rl_xyq})
    public void onViewClicked(View view) {
        // Only the three bound row ids reach this switch. Each one starts one activity from the
        // host, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_jqkc:
                //近期课程
                getActivity().startActivity(new Intent(getActivity(),TheRecentCourseActivity.class));
                break;
            case R.id.rl_wtjd:
                //问题解答
                getActivity().startActivity(new Intent(getActivity(),ProblemSolvingActivity.class));
                break;
            case R.id.rl_xyq:
                //校友区
                getActivity().startActivity(new Intent(getActivity(),SchoolmateActivity.class));
                break;
        }
    }
}
