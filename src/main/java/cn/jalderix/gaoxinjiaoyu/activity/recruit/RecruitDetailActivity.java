/*
 * Shows the details of one job posting. onCreate reads recruit_id from the launching intent, and
 * initData requests that posting and copies ten of its properties into ten text views. The view
 * fields are assigned in RecruitDetailActivity_ before it calls init.
 */
package cn.jalderix.gaoxinjiaoyu.activity.recruit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.http.GxJobRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxRecruit;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_recruit_detail)
public class RecruitDetailActivity extends HWBaseActivity {

    /**
     * Defaults to 0 when the intent has no recruit_id extra; it is sent to the request unchanged.
     */
    int recruit_id;

    @ViewById(R.id.tv_job_position)
    TextView tv_job_position;
    @ViewById(R.id.tv_company)
    TextView tv_company;
    @ViewById(R.id.tv_experience)
    TextView tv_experience;
    @ViewById(R.id.tv_diploma)
    TextView tv_diploma;
    @ViewById(R.id.tv_salary)
    TextView tv_salary;
    @ViewById(R.id.tv_work_area)
    TextView tv_work_area;
    @ViewById(R.id.tv_release_date)
    TextView tv_release_date;
    @ViewById(R.id.tv_job_description)
    TextView tv_job_description;
    @ViewById(R.id.tv_contact)
    TextView tv_contact;
    @ViewById(R.id.tv_contact_type)
    TextView tv_contact_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("招聘信息");
        super.onCreate(savedInstanceState);
        // RecruitListActivity puts the posting's getId() under this same key, so the two keys must
        // stay in step.
        recruit_id=getIntent().getIntExtra("recruit_id",0);
    }

    @Override
    @AfterViews
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {
        // On success the response is cast to GxRecruit and fills every field. The failure callback
        // shows a short message, and the views keep their layout text.
        GxJobRequest.recruitDetail(this.recruit_id, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object object) {
                // The cast assumes the success object is a GxRecruit; any other type throws
                // ClassCastException here.
                GxRecruit recruit=(GxRecruit)object;

                tv_job_position.setText(recruit.getJob());
                tv_company.setText(recruit.getCompany());
                tv_experience.setText(recruit.getExperience());
                tv_diploma.setText(recruit.getEducation());
                tv_salary.setText(recruit.getSalary());
                tv_work_area.setText(recruit.getPlace());
                // createtime is turned into its string form before DateTimeUtil.getShortStrTime
                // formats it for display.
                tv_release_date.setText(DateTimeUtil.getShortStrTime(String.valueOf(recruit.getCreatetime())));
                tv_job_description.setText(recruit.getDesc());
                tv_contact.setText(recruit.getContact_name());
                tv_contact_type.setText(recruit.getContact_info());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int errorNo) {
                ToastUtil.show(RecruitDetailActivity.this, "加载失败");
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
