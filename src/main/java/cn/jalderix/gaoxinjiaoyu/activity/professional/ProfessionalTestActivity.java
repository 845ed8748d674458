/*
 * Collects a career-test form. Age and phone are typed in; the other eight fields are picked from
 * server option lists shown in a bottom dialog. The dialog writes the chosen name as the field's
 * text and its id as the view tag. Submitting runs check, which stops at the first empty field,
 * then sends the typed values and stored ids. On success it opens the detail screen for the new
 * result and closes itself.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.BottomDialogJopTest;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxJobtestRequest;
import cn.jalderix.gaoxinjiaoyu.model.JobOptionEntity;
import cn.jalderix.gaoxinjiaoyu.model.JobtestEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 职业测评测试页面
 */
public class ProfessionalTestActivity extends BaseActivity {


    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_mqzw)
    TextView tvMqzw;
    @BindView(R.id.tv_mqxc)
    TextView tvMqxc;
    @BindView(R.id.tv_worknx)
    TextView tvWorknx;
    /**
     * Phone value sent with the form; check only requires it to be non-empty.
     */
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_mbzw)
    TextView tvMbzw;
    @BindView(R.id.tv_mbxc)
    TextView tvMbxc;
    @BindView(R.id.tv_tfzb)
    TextView tvTfzb;
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("职业测试");
    }

    /**
     * The back and cancel views both close the form, and the config view submits it; every other
     * id opens an option picker.
     */
    @OnClick({R.id.mLeftAction, R.id.tv_education, R.id.tv_xz, R.id.tv_mqzw, R.id.tv_mqxc, R.id.tv_worknx, R.id.tv_mbzw, R.id.tv_mbxc, R.id.tv_tfzb, R.id.tv_cancel, R.id.tv_config})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.tv_education:
                // Option types follow the list on getOptionList: 1 education, 2 study type, 3
                // position, 4 salary, 5 working years, 6 emergency.
                getOptionList(1, tvEducation);
                break;
            case R.id.tv_xz:
                getOptionList(2, tvXz);
                break;
            case R.id.tv_mqzw:
                getOptionList(3, tvMqzw);
                break;
            case R.id.tv_mqxc:
                getOptionList(4, tvMqxc);
                break;
            case R.id.tv_worknx:
                getOptionList(5, tvWorknx);
                break;
            case R.id.tv_mbzw:
                // The target position and target salary reuse types 3 and 4, the same lists as the
                // current position and salary.
                getOptionList(3, tvMbzw);
                break;
            case R.id.tv_mbxc:
                getOptionList(4, tvMbxc);
                break;
            case R.id.tv_tfzb:
                getOptionList(6, tvTfzb);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_config:
                jobtest();
                break;
        }
    }

    /**
     * 表单校验
     */
    boolean check() {
        // Fields are checked in form order and the method returns at the first empty one, so only
        // one toast shows. Example: age filled and education empty gives the education message and
        // false.
        boolean all = true;
        if (TextUtils.isEmpty(etAge.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请填写目前年龄");
            return all;
        }
        if (TextUtils.isEmpty(tvEducation.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择最高学历");
            return all;
        }
        if (TextUtils.isEmpty(tvXz.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择学习性质");
            return all;
        }
        if (TextUtils.isEmpty(tvMqzw.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择目前职位");
            return all;
        }
        if (TextUtils.isEmpty(tvMqxc.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择目前薪酬");
            return all;
        }
        if (TextUtils.isEmpty(tvWorknx.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择目前企业工作年限");
            return all;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请填写电话");
            return all;
        }
        if (TextUtils.isEmpty(tvMbzw.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择目标职位");
            return all;
        }
        if (TextUtils.isEmpty(tvMbxc.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择目标薪酬");
            return all;
        }
        // Only displayed text is checked; jobtest relies on the option dialog setting the tag
        // together with the text.
        if (TextUtils.isEmpty(tvTfzb.getText().toString())) {
            all = false;
            HWDialogUtils.showToast(mContext, "请选择突发准备");
            return all;
        }
        return all;
    }


    /**
     * 获取选项列表  ///1-学历 2-学习性质 3-职位 4-薪酬 5-工作年限 6-突发情况
     *
     * @param type
     */
    void getOptionList(final int type, final TextView textView) {
        // A new request and a new dialog are made on each tap, so the list always comes fresh from
        // the server.
        HWDialogUtils.showLoadingSmallToast(this);
        GxJobtestRequest.optionList(type, new OnDataCallback<List<JobOptionEntity>>() {
            @Override
            public void onDataSuccess(List<JobOptionEntity> data) {
                HWDialogUtils.hideLoadingSmallToast();
                BottomDialogJopTest dialog = new BottomDialogJopTest(mContext, data, new BottomDialogJopTest.DialogOnclickListener() {
                    @Override
                    public void onClick(JobOptionEntity item) {
                        // The name is shown to the user, and the id goes into the tag that jobtest
                        // later reads back as an int.
                        textView.setText(item.name);
                        textView.setTag(item.id);
                    }
                });
                dialog.show();
            }

            @Override
            public void onDataFail(String code, String msg) {
                // On failure no dialog opens and the field keeps its previous value.
                HWDialogUtils.showToast(mContext, msg);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    /**
     * 提交职业测试
     */
    void jobtest() {
        // Nothing is sent unless every field is filled.
        if (!check()) {
            return;
        }
        HWDialogUtils.showLoadingSmallToast(this);
        RequestParams params = new RequestParams();
        // Age is sent as an int parsed from the typed text.
        params.put("age", Integer.parseInt(etAge.getText().toString()));      //年龄
        // Each id here is the tag stored by the option dialog for that field.
        params.put("education_id", (int) tvEducation.getTag());         //学历id
        params.put("educationtype_id", (int) tvXz.getTag());            //学习性质
        params.put("cur_job_id", (int) tvMqzw.getTag());                //目前职位
        params.put("cur_salary_id", (int) tvMqxc.getTag());             //目前薪酬
        params.put("duration_id", (int) tvWorknx.getTag());             //工作年限
        params.put("phone", etPhone.getText().toString());              //联系方式
        params.put("target_job_id", (int) tvMbzw.getTag());             //目标职位
        params.put("target_salary_id", (int) tvMbxc.getTag());          //目标薪酬
        params.put("break_id", (int) tvTfzb.getTag());                  //突发准备
        // On success the detail screen opens with the new result id, and this form finishes so
        // Back does not return to it; the list screen's onRestart then reloads page 1.
        GxJobtestRequest.jobtest(params, new OnDataCallback<JobtestEntity>() {
            @Override
            public void onDataSuccess(JobtestEntity entity) {
                HWDialogUtils.hideLoadingSmallToast();
                Intent intent = new Intent(ProfessionalTestActivity.this, ProfessionalDetailActivity.class);
                intent.putExtra("id", entity.id);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDataFail(String code, String msg) {
                // On failure the form stays filled, so the user can resubmit without picking
                // everything again.
                HWDialogUtils.showToast(mContext, msg);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public int layoutId() {
        // Layout used by BaseActivity for this screen.
        return R.layout.activity_professional_test;
    }
}
