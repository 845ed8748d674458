/*
 * Shows the problem-solving home screen: a banner filled by GxAssistantRequest.banners, a list of
 * index questions from GxDiscoverRequest.questionIndex, and eight category buttons. Both loads
 * start in init, independently of each other, after the adapter is attached to the list. A
 * category button opens ProblemSolvingActivityListActivity with a numeric type and the button's
 * text as the title. A tapped question opens ProblemSolvingDetasActivity with its id and a title
 * chosen from its type.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.QuestionIndexAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.GlideImageLoader;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.WrapContentListView;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.gaoxinjiaoyu.model.QuestionIndexEntity;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ProblemSolvingActivity extends BaseActivity implements QuestionIndexAdapter.ItemClickListener {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.lv_wanted_list)
    WrapContentListView listView;
    @BindView(R.id.hrkz)
    TextView hrkz;
    @BindView(R.id.hrtp)
    TextView hrtp;
    @BindView(R.id.mbatp)
    TextView mbatp;
    @BindView(R.id.xljy)
    TextView xljy;
    @BindView(R.id.zycp)
    TextView zycp;
    @BindView(R.id.flyz)
    TextView flyz;
    @BindView(R.id.nxzx)
    TextView nxzx;
    @BindView(R.id.zlxz)
    TextView zlxz;
    @BindView(R.id.mBannerView)
    Banner mBannerView;

    /**
     * Created in init and reused; getQuestionIndex only swaps its list and notifies it.
     */
    private QuestionIndexAdapter mQuestionIndexAdapter;
    private List<QuestionListEntity> mQuestionList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("问题解答");

        // The adapter is attached, with this activity as click listener, before any data arrives,
        // so the list starts empty and the callback only has to refresh it.
        mQuestionIndexAdapter = new QuestionIndexAdapter(mContext);
        mQuestionIndexAdapter.setItemClickListener(this);
        listView.setAdapter(mQuestionIndexAdapter);

        getQuestionIndex();
        // The argument 1 is passed as is to the banner request, and the result object is cast to a
        // list of GxBanner.
        GxAssistantRequest.banners(1, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object object) {
                List<GxBanner> mBannnerList = (List<GxBanner>) object;
                List<String> mImageUrl = new ArrayList<>();
                for (GxBanner bannerEntity : mBannnerList) {
                    // Each banner image path is prefixed with HWCommon.image_url to form the full
                    // URL handed to the Banner view.
                    mImageUrl.add(HWCommon.image_url + bannerEntity.getImage());
                }
                mBannerView.setImages(mImageUrl)
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }
        }, new HWFailuredListener() {
            // A banner failure is ignored: there is no toast and the banner is left unset.
            @Override
            public void onRespone(String message, int errorCode) {

            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_problem_solving;
    }

    @OnClick({R.id.mLeftAction, R.id.hrkz, R.id.hrtp, R.id.mbatp, R.id.xljy, R.id.zycp, R.id.flyz, R.id.nxzx, R.id.zlxz})
    @Override
    public void onClick(View v) {
        // each category button opens the question list for its type, titled with the button text
        switch (v.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.hrkz:
                // Buttons map to types 1 to 8 in the order hrkz, hrtp, mbatp, xljy, zycp, flyz,
                // nxzx, zlxz; onItemClickListener matches the same numbers as strings.
                starActivity(1, hrkz.getText().toString());
                break;
            case R.id.hrtp:
                starActivity(2, hrtp.getText().toString());
                break;
            case R.id.mbatp:
                starActivity(3, mbatp.getText().toString());
                break;
            case R.id.xljy:
                starActivity(4, xljy.getText().toString());
                break;
            case R.id.zycp:
                starActivity(5, zycp.getText().toString());
                break;
            case R.id.flyz:
                starActivity(6, flyz.getText().toString());
                break;
            case R.id.nxzx:
                starActivity(7, nxzx.getText().toString());
                break;
            case R.id.zlxz:
                starActivity(8, zlxz.getText().toString());
                break;
        }
    }

    private void getQuestionIndex() {
        // The loading toast is hidden in both callbacks, on success and on failure.
        HWDialogUtils.showLoadingSmallToast(this);
        GxDiscoverRequest.questionIndex(new OnDataCallback<QuestionIndexEntity>() {
            @Override
            public void onDataSuccess(QuestionIndexEntity responseData) {
                // The response list replaces mQuestionList rather than being appended to it.
                mQuestionList = responseData.questionList;
                mQuestionIndexAdapter.setmQuestionList(mQuestionList);
                mQuestionIndexAdapter.notifyDataSetChanged();
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String msgCode, String errorMessage) {

                HWDialogUtils.showToast(mContext, errorMessage);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    private void starActivity(int type, String title) {
        Intent intent = new Intent(ProblemSolvingActivity.this, ProblemSolvingActivityListActivity.class);
        // The list screen reads these keys with getIntExtra and getStringExtra; a missing type
        // falls back to 0 there.
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onItemClickListener(QuestionListEntity questionListEntity) {
        Intent intent = new Intent(ProblemSolvingActivity.this, ProblemSolvingDetasActivity.class);
        // This default title is kept when type matches none of "1" to "8". For example, type "3"
        // takes the title from the "3" branch, while "9" keeps this one.
        String title = "HR考证";
        if (questionListEntity.type.equals("1")) {
            title = "HR考证";
        } else if (questionListEntity.type.equals("2")) {
            title = "HR突破";
        } else if (questionListEntity.type.equals("3")) {
            title = "MBA突破";
        } else if (questionListEntity.type.equals("4")) {
            title = "院长专题";
        } else if (questionListEntity.type.equals("5")) {
            title = "职业测评";
        } else if (questionListEntity.type.equals("6")) {
            title = "法律援助";
        } else if (questionListEntity.type.equals("7")) {
            title = "内训咨询";
        } else if (questionListEntity.type.equals("8")) {
            title = "资料下载";
        }
        // Unlike the category path, which uses the button text, this title comes from the fixed
        // strings above.
        intent.putExtra("question_id", questionListEntity.id);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
