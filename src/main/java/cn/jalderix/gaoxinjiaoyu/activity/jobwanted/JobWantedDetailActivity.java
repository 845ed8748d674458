/*
 * Shows one job-seeker application. The id comes from the "apply_id" intent extra, 0 when it is
 * missing. initData asks GxJobRequest.jobapplyDetail for that record and writes its eight fields
 * into the bound text views. A failed request shows a fixed toast.
 */
package cn.jalderix.gaoxinjiaoyu.activity.jobwanted;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxJobRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxJobApply;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_job_wanted_detail)
public class JobWantedDetailActivity extends HWBaseActivity {

    @ViewById(R.id.tv_job_position)
    TextView tv_job_position;
    @ViewById(R.id.tv_job_name)
    TextView tv_job_name;
    @ViewById(R.id.tv_age)
    TextView tv_age;
    @ViewById(R.id.tv_phone)
    TextView tv_phone;
    @ViewById(R.id.tv_diploma)
    TextView tv_diploma;
    @ViewById(R.id.tv_expected_salary)
    TextView tv_expected_salary;
    @ViewById(R.id.tv_current_area)
    TextView tv_current_area;
    @ViewById(R.id.tv_resume_description)
    TextView tv_resume_description;

    int apply_id = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("求职信息");
        super.onCreate(savedInstanceState);

        // A missing extra leaves 0, which is still sent to the server as the id.
        apply_id = getIntent().getIntExtra("apply_id", 0);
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

        GxJobRequest.jobapplyDetail(apply_id, new HWSuccessListener() {
            @Override
            public void onRespone(String status, Object o) {
                // The success payload is cast to GxJobApply; each getter fills its matching text
                // view.
                GxJobApply mGxJobApply = (GxJobApply) o;
                tv_job_position.setText(mGxJobApply.getJob());
                tv_job_name.setText(mGxJobApply.getName());
                tv_age.setText(mGxJobApply.getAge());
                tv_phone.setText(mGxJobApply.getPhone());
                tv_diploma.setText(mGxJobApply.getEducation());
                tv_expected_salary.setText(mGxJobApply.getSalary());
                tv_current_area.setText(mGxJobApply.getPlace());
                tv_resume_description.setText(mGxJobApply.getDesc());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String status, int errCode) {
                // The toast text means "loading failed"; the text views keep whatever the layout
                // gives them.
                ToastUtil.show(JobWantedDetailActivity.this, "加载失败");
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
