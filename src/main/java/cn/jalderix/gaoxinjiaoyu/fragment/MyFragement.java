/*
 * Builds the user-centre screen. It inflates the layout, hands the view to the base class, sets
 * itself as click listener on eleven entries, and maps each clicked id to the activity that id
 * opens. initData shows the logged-in user's phone number, then asks the server for the major list
 * and shows the full names of the authorised majors joined by "/". Failures appear as a toast only
 * while the fragment is attached to an activity.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.my.BalanceActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamStatisticsActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.InfoDownloadRecordActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.MasterSignupListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.RecommendFriendActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.SettingActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.SignUpRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoStatisticsActivity_;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxMajorAuth;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.fragment.HWBaseFragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFragement extends HWBaseFragment implements View.OnClickListener {

    /**
     * Filled in initSubView; initData writes to it, so initSubView must have run first.
     */
    TextView textView_username;
    TextView textView_level;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached.
        View view = inflater.inflate(R.layout.activity_user_center, container, false);
        super.init(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Each id here matches one registered in initSubView; a click on any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_download_manage:
                startActivity(new Intent(getActivity(), InfoDownloadRecordActivity_.class));
                break;
            case R.id.tv_consult_record:
                startActivity(new Intent(getActivity(), MasterSignupListActivity_.class));
                break;
            case R.id.tv_exam_record:
                startActivity(new Intent(getActivity(), ExamRecordListActivity_.class));
                break;
            case R.id.tv_video_record:
                startActivity(new Intent(getActivity(), VideoRecordListActivity_.class));
                break;
            case R.id.tv_purchase_record:
                startActivity(new Intent(getActivity(), PurchaseRecordListActivity_.class));
                break;
            case R.id.tv_sign_in_record:
                startActivity(new Intent(getActivity(), SignUpRecordListActivity_.class));
                break;
            case R.id.tv_balance:
                startActivity(new Intent(getActivity(), BalanceActivity_.class));
                break;
            case R.id.re_invite_register:
                startActivity(new Intent(getActivity(), RecommendFriendActivity_.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity_.class));
                break;
            case R.id.tv_video_table:
                startActivity(new Intent(getActivity(), VideoStatisticsActivity_.class));
                break;
            case R.id.tv_test_table:
                startActivity(new Intent(getActivity(), ExamStatisticsActivity_.class));
                break;
        }
    }

    @Override
    public void initSubView(View view) {
        textView_username = (TextView) view.findViewById(R.id.textView_username);
        textView_level = (TextView) view.findViewById(R.id.textView_level);
        // All eleven entries share this fragment as listener, and onClick tells them apart by id.
        view.findViewById(R.id.tv_download_manage).setOnClickListener(this);
        view.findViewById(R.id.tv_consult_record).setOnClickListener(this);
        view.findViewById(R.id.tv_exam_record).setOnClickListener(this);
        view.findViewById(R.id.tv_video_record).setOnClickListener(this);
        view.findViewById(R.id.tv_purchase_record).setOnClickListener(this);
        view.findViewById(R.id.tv_sign_in_record).setOnClickListener(this);
        view.findViewById(R.id.tv_balance).setOnClickListener(this);
        view.findViewById(R.id.re_invite_register).setOnClickListener(this);
        view.findViewById(R.id.tv_setting).setOnClickListener(this);
        view.findViewById(R.id.tv_video_table).setOnClickListener(this);
        view.findViewById(R.id.tv_test_table).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The username field shows the logged-in user's phone number.
        textView_username.setText(HWCommon.getLoginUser().getPhone());

        GxUserRequest.majorList(new HWSuccessListener() {
            @Override
            public void onRespone(String code, Object result) {
                List<GxMajorAuth> auths = (List<GxMajorAuth>) result;

                List<String> str = new ArrayList<>();
                for (GxMajorAuth item : auths) {
                    // Only majors whose is_auth equals 1 are listed; all others are skipped.
                    if (item.getIs_auth() == 1) {
                        str.add(item.getFullname());
                    }
                }

                // Authorised names A and B give "A/B"; with none, the level text becomes empty.
                String result1 = arr2Str(str, "/");
                textView_level.setText(result1);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String error, int statusCode) {
                // getActivity returns null once the fragment is detached, and the toast is skipped
                // in that case.
                if (getActivity() != null) {
                    ToastUtil.show(getActivity(), error);
                }
            }
        });
    }

    /**
     * Joins the items with the separator placed only between them. ["x","y","z"] with "/" gives
     * "x/y/z", a single item gives just that item, and an empty list gives "".
     */
    private static String arr2Str(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();

        int size = list.size();

        for (int i = 0; i < size; ++i) {
            sb.append(list.get(i));
            // No separator is added after the last element.
            if (i != size - 1) {
                sb.append(separator);
            }
        }

        return sb.toString();
    }

    @Override
    public void initEvent() {
    }

}
