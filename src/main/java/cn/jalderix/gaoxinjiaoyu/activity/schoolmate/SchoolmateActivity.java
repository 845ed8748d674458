/*
 * Shows a banner carousel with indicator dots and a row of category entries, each of which opens a
 * question list when the user is authorized for it. init starts two loads that do not depend on
 * each other: getImages fetches the banner data, and queryTypes fetches both the category list and
 * the user's major-authorization list, storing each in a field when its response arrives. A click
 * on an entry first looks for an authorization entry whose fullname matches the entry's visible
 * text and whose is_auth is 1. It then looks for a category with the same fullname, whose id goes
 * to StudentQuestionListActivity. Until both lists arrive, a click shows the denial toast or does
 * nothing.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.LoopVpAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxMajorAuth;
import cn.jalderix.gaoxinjiaoyu.model.TypeEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.SystemUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SchoolmateActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    @BindView(R.id.group)
    LinearLayout group;

    @BindView(R.id.hr1)
    TextView hr1;
    @BindView(R.id.hr2)
    TextView hr2;
    @BindView(R.id.hr3)
    TextView hr3;
    @BindView(R.id.hr_zhg)
    TextView hr_zhg;
    @BindView(R.id.hr_jl)
    TextView hr_jl;
    @BindView(R.id.hr_zj)
    TextView hr_zj;
    @BindView(R.id.mba)
    TextView mba;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Category list from queryTypeList, replaced as a whole on success. startActivity matches its
     * fullname values against the entry text to find the id to send.
     */
    private List<TypeEntity> mTypeEntities = new ArrayList<>();
    /**
     * Authorization entries from majorList. The list is empty until that response arrives, so
     * before then isPermission returns false for every entry.
     */
    private List<GxMajorAuth> mAuths = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_schoolmate;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("学友圈");

        getImages();
        queryTypes();
    }

    /**
     * Requests the banner entries. On success it adds one indicator dot per entry to group, then
     * gives the array to a LoopVpAdapter bound to pager, whose page changes drive circleChange.
     */
    void getImages() {
        GxAssistantRequest.mainBanners(new HWSuccessListener() {
            @Override
            public void onRespone(String s, Object obj) {
                // The response can come back after the activity is destroyed; returning early
                // keeps views from being added and images from being loaded into a dead context.
                if (isDestroyed()) return;
                JSONArray jsonArray = (JSONArray) obj;
                for (int i = 0; i < jsonArray.size(); i++) {
                    View view = new View(mContext);
                    // The dot size is whatever dip2px returns for 6, and each margin is half of it
                    // by integer division, so a 7px dot gets 3px margins.
                    int left = SystemUtil.dip2px(mContext, 6);
                    int padding = left / 2;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(left, left);
                    layoutParams.setMargins(padding, padding, padding, padding);
                    view.setLayoutParams(layoutParams);
                    // The first dot starts in the selected style, and circleChange moves the
                    // selection after that.
                    view.setBackgroundResource(i == 0 ? R.drawable.circle : R.drawable.circle_un);
                    group.addView(view);
                }
                final LoopVpAdapter loopVpAdapter = new LoopVpAdapter(mContext, jsonArray, pager) {
                    @Override
                    protected View getItemView(Object data) {
                        // Each banner item is a JSON object whose image field is appended to
                        // HWCommon.image_url. The placeholder is set as the background, so it
                        // stays visible under or instead of the loaded image.
                        JSONObject jsonObject = (JSONObject) data;
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        imageView.setBackgroundResource(R.mipmap.icon_banner_null);
                        Glide.with(mContext).load(HWCommon.image_url + jsonObject.getString("image")).into(imageView);
                        return imageView;
                    }

                    @Override
                    public void onPageChange(int position) {
                        circleChange(position);
                    }
                };
                loopVpAdapter.setLoop(4000);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String s, int i) {
                // On failure only a log line is written, so group and pager stay empty.
                Log.e("msgf", s + i);
            }
        });
    }

    /**
     * Gives the selected style to the dot whose index equals position and the unselected style to
     * every other dot. A position outside 0 to childCount-1 leaves all dots unselected.
     */
    void circleChange(int position) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setBackgroundResource(i == position ? R.drawable.circle : R.drawable.circle_un);
        }
    }

    private void queryTypes() {
        GxHRRequest.queryTypeList(new OnDataCallback<List<TypeEntity>>() {
            @Override
            public void onDataSuccess(List<TypeEntity> entities) {
                // A null result would be stored as is, and startActivity checks for that case.
                mTypeEntities = entities;
            }

            @Override
            public void onDataFail(String code, String message) {
                HWDialogUtils.showToast(mContext, message);
            }
        });

        GxUserRequest.majorList(new HWSuccessListener() {
            @Override
            public void onRespone(String s, Object o) {
                // Replaces the list read by isPermission. The cast is unchecked, so the element
                // types are not verified here.
                mAuths = (List<GxMajorAuth>) o;
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String s, int i) {
                HWDialogUtils.showToast(mContext, s);
            }
        });
    }

    /**
     * Every category entry follows the same pattern: check authorization by its visible text, then
     * open its list or show the denial toast. mLeftAction closes the screen.
     */
    @OnClick({R.id.mLeftAction, R.id.hr1, R.id.hr2, R.id.hr3, R.id.hr_zhg, R.id.hr_jl, R.id.hr_zj, R.id.mba})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.hr1:
                if (isPermission(hr1.getText().toString()))
                    startActivity(hr1);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.hr2:
                if (isPermission(hr2.getText().toString()))
                    startActivity(hr2);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.hr3:
                if (isPermission(hr3.getText().toString()))
                    startActivity(hr3);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.hr_zhg:
                if (isPermission(hr_zhg.getText().toString()))
                    startActivity(hr_zhg);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.hr_jl:
                if (isPermission(hr_jl.getText().toString()))
                    startActivity(hr_jl);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.hr_zj:
                if (isPermission(hr_zj.getText().toString()))
                    startActivity(hr_zj);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
            case R.id.mba:
                if (isPermission(mba.getText().toString()))
                    startActivity(mba);
                else
                    HWDialogUtils.showToast(this, "抱歉您无权限");
                break;
        }
    }

    /**
     * Returns true only if some entry has a fullname equal to the given text and is_auth equal to
     * 1. A matching name with another is_auth does not stop the search, so a later duplicate with
     * is_auth 1 still grants access. An empty list gives false.
     */
    private boolean isPermission(String fullname) {
        for (int i = 0; i < mAuths.size(); i++) {
            if (fullname.equals(mAuths.get(i).getFullname()) && mAuths.get(i).getIs_auth() == 1)
                return true;
        }
        return false;
    }

    /**
     * A private overload taking a TextView, separate from the Activity.startActivity(Intent) it
     * calls. It opens the first category whose fullname equals the view's text; if nothing
     * matches, nothing happens.
     */
    private void startActivity(TextView textView) {
        if (mTypeEntities != null) {
            for (TypeEntity typeEntity : mTypeEntities) {
                if (textView.getText().toString().equals(typeEntity.fullname)) {
                    Intent intent = new Intent(this, StudentQuestionListActivity.class);
                    // The category id is held as a string and sent as an int extra, so it must be
                    // a decimal integer or parseInt throws NumberFormatException.
                    intent.putExtra("id", Integer.parseInt(typeEntity.id));
                    intent.putExtra("title", typeEntity.fullname);
                    startActivity(intent);
                    break;
                }
            }
        }
    }
}
