/*
 * Shows one recommendation record fetched by id. `initData` reads the int extra "id", requests the
 * record through `GxUserRequest.inviteDetail`, and fills the six text views from the returned
 * model. A failed request only shows a toast.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.MineRecommendListModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_detail)
public class InviteDetailActivity extends HWBaseActivity {
    /**
     * Record id from the launching intent, or 0 when the extra is absent.
     */
    int invite_id;
    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_sex)
    TextView tv_sex;
    @ViewById(R.id.tv_job)
    TextView tv_job;
    @ViewById(R.id.tv_phone)
    TextView tv_phone;
    @ViewById(R.id.tv_course)
    TextView tv_course;
    @ViewById(R.id.tv_remark)
    TextView tv_remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("推荐详情");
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
        // The extra is read as an int, so a caller must put an int under "id".
        invite_id = getIntent().getIntExtra("id", 0);
        GxUserRequest.inviteDetail(invite_id, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                MineRecommendListModel model = (MineRecommendListModel) data;
                tv_name.setText(model.getName());
                // Sex code 1 shows 男 (male); any other value, 0 included, shows 女 (female).
                tv_sex.setText(model.getSex() == 1 ? "男" : "女");
                tv_job.setText(model.getJob());
                tv_phone.setText(model.getPhone());
                tv_remark.setText(model.getRemark());
                tv_course.setText(model.getCourse_name());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                // On failure the text views keep whatever the layout gave them.
                HWDialogUtils.showToast(InviteDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {
    }
}
