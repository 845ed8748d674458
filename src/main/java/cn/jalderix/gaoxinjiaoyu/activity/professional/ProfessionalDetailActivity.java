/*
 * Builds a career-test report screen. init first fills five TextViews with fixed advice text, then
 * requests the report for the "id" intent extra through GxJobtestRequest.report. On success, the
 * age, salary and education sections each get a formatted match sentence and a verdict placed in
 * front of their existing advice, and the tenure text has its placeholder filled in. The order
 * matters because the callback reads back the text that init set. Five buttons open either
 * ClassPlanedActivity or EnrollActivity with fixed string extras, and the header's left action
 * closes the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollActivity;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxJobtestRequest;
import cn.jalderix.gaoxinjiaoyu.model.JobtestEntity;
import cn.jalderix.global.activity.BaseActivity;

public class ProfessionalDetailActivity extends BaseActivity {

    /**
     * These fields come in three groups (age, xc, edu). In each group, the first string is a
     * String.format template, the second is the verdict used when the matching *_test flag equals
     * 1, and the third is the verdict for any other value.
     */
    String age1 = "   1.1、匹配程度：您目前年龄是（  %s  ）；目前岗位是（  %s  ），";
    String age2 = "您的年龄与岗位匹配还算在合理范围内，请认真规划职业突破，否则很快便会陷入职业困境之中。\n";
    String age3 = "您的年龄与岗位匹配已不在合理范围内，请认真规划职业突破，您现在已陷入职业困境之中，并且还会越陷越深。\n";
    String xc1 = "   2.1、匹配程度：您目前的岗位是（  %s  ）；目前薪酬是（  %s  ），";
    String xc2 = "根据当下市场行情，您的薪酬还属于合理范围之内，但是物价在不断上涨，想要提升生活质量，还得努力提升。\n";
    String xc3 = "根据当下市场行情，您的薪酬已不在合理范围之内，随着年龄增大，生活负担增长，您很快将会陷入生活的困境之中。\n";
    String edu1 = "   3.1、匹配程度：您期望的岗位是（ %s ），您目前的学历是（ %s ），学历性质是（ %s ），";
    String edu2 = "根据当下企业的普遍招聘要求，您的学历勉强可以满足期望岗位胜任需求。\n";
    String edu3 = "您的学历已不能满足您期望岗位胜任需求，再说，您的学历性质是非全日制教育，证书含金量不高，被企业接纳程度不高。\n";

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_xc)
    TextView tvXc;
    @BindView(R.id.tv_tiaocao)
    TextView tvTiaocao;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_advice)
    TextView tv_advice;

    @Override
    public int layoutId() {
        return R.layout.activity_professional_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("职业测试报告");
        // When the "id" extra is missing, this falls back to 0, and that 0 is still sent to the
        // report request.
        int id = getIntent().getIntExtra("id", 0);

        tvAge.setText("   1.2、专家建议：\n       1、企业在招聘时，均有年龄的潜在要求，文员/专员/技术员<=28岁；\n" +
                "工程师/课长/主任<=30岁；主管<=35岁；经理<=40岁；总监<=45岁；\n" +
                "副总经理/特别助理<=48岁；总经理<=50岁；副总裁/总裁/董事长<=60岁\n" +
                "       2、如果您的岗位与年龄不在合理范围之内，当某天跳槽换工作时，您将陷入非常被动的局面，也就很难到满意的工作，我们必须认真思考，要做到居安思危。\n" +
                "       3、我们应该规划，如何确保自己的职业人生能够突破50岁，甚至要达到60岁，因为50岁后，才是我们生活压力最大的时候，如果此时我们职业陷入困境，局面将会非常被动。\n" +
                "       4、由于用工成本的压力和领导管理的压力，一般情况下，上司均不会招聘比自己年龄大的下属，所以我们很有必要遵循企业招聘潜规则。\n" +
                "       5、很多时候，要不要做高层管理者，不是我们是否想做，也不是我们是否喜欢做，现实要求我们必须往上走，否则我们将很容易陷入职业困境。");
        tvXc.setText("2.2、专家建议：\n" +
                "   1、在现实生活中，升官才有机会发财，升职才更有机会加薪，所以，如果我们想获得更高薪酬待遇，先要考虑如何突破自己的职业瓶颈，最终实现升职加薪。\n" +
                "   2、薪酬与岗位的不对待，很多时候，因为其岗位的获得是通过内部提拔，而非市场求职竞争获得，而内部提拔时，其薪酬变动往往会低于市场标准，所以如果想获得对待的薪酬待遇，建议通过市场求职竞争获得岗位。\n" +
                "3、在市场经济中，人的能力往往是通过市场来衡量，而薪酬待遇标准，通常情况下却是个人能力最好的衡量标准，如果薪酬待遇不对待，直接或间接说明，您的个人能力还需要再提高，以东路市场高薪待遇的要求。");
        tvEducation.setText("3.2、专家建议：\n" +
                "   1、如果想突破至总监、副总经理、总经理等高层管理岗位，建议把学历等级提高至硕士，这样才更具竞争力。\n" +
                "   2、职业经理人，想考取全日制硕士研究生学历不太现实，因为时间、精力、经济等条件都不太许可，再说尽管考取了，接受国家传统教育，对我们工作能力的提升帮助也不是很大。\n" +
                "   3、针对职业经理的现实状况，建议学习MBA或EMBA管理课程，近些年来，70%的老板基本都读过EMBA，因而MBA（工商管理硕士）被企业接纳的程度非常之高。");
        // Contains a %s placeholder that is filled in once the report arrives
        tvTiaocao.setText("   1、您在目前企业工作已有（  %s  ），建议您开始好好规划您的职业生涯走向，否则您的职业很容易陷入困境。\n" +
                "   2、据专家调查研究发现，进入新企业第一年，个人成长最大；进入新企业第二年，个人收获最多；进入新企业第三年，个人感悟最多；进入新企业第四年，个人抱怨最多。\n" +
                "   3、进入新企业第四年开始，个人职业成长基本停顿，因为此时我们的工作开展，其根本已经不是能力，而是转移到人际关系上来了。\n" +
                "   4、很多企业在招聘时，对上份工作停留五年或十年以上的求职者，保持高度警惕性，甚至很难被接纳，因为企业担心我们的思想早已被固化，担心我们无法融入到新企业的文化当中来。\n" +
                "   5、所以，专家建议工作稳定中的您，要多些走出来了解外在的情况，多些学习补充，不让自己脱离社会，或是出来找找工作，看看自己如果某天走出来后，是否能够找到更好的工作。");
        tv_advice.setText("   1、调查研究发现，基层管理人员，靠的是掌握各类工具来开展工作，主管或经理等中层管理者，靠的是掌握管理能力来开展工作，而总监、副总经理等高层管理者，靠的是掌握综合管理能力来开展工作。\n" +
                "   2、调查研究发现，如果我们想要突破至总监、总经理等高层别岗位，我们必须要系统学习战略、营销、财务，这是高层管理岗位的核心能力结构。\n" +
                "   3、在职业突破道路上，随着职位的上升，其技术能力要求占比逐步下降，而综合管理能力要求占比则逐步上升，到了总经理级别，对技术能力仅要求了解便可以了。");
        // The request is sent only after all the static text is set, because the success callback
        // puts text in front of that advice and uses the tenure text as a format string.
        getReport(id);
    }


    void getReport(int id) {
        GxJobtestRequest.report(id, new OnDataCallback<JobtestEntity>() {
            @Override
            public void onDataSuccess(JobtestEntity entity) {
                // Each value goes through String.valueOf before formatting, so a null object field
                // appears as the text "null" instead of throwing.
                String age = String.format(age1, String.valueOf(entity.age), String.valueOf(entity.cur_job_name));
                // The default is the weaker verdict, so any age_test value other than exactly 1,
                // including 0, selects age3.
                String ageVerdict = age3;
                if (entity.age_test == 1) {
                    ageVerdict = age2;
                }
                // The new text is ordered as the match sentence, then the verdict, then the advice
                // from init. A second success callback would add another sentence and verdict in
                // front of this text.
                tvAge.setText(age + ageVerdict + tvAge.getText());


                String xc = String.format(xc1, String.valueOf(entity.cur_job_name), String.valueOf(entity.cur_salary_name));
                String xcVerdict = xc3;
                if (entity.salary_test == 1) {
                    xcVerdict = xc2;
                }
                tvXc.setText(xc + xcVerdict + tvXc.getText());

                // The edu1 template takes three values in order: target job, education name and
                // education type.
                String edu = String.format(edu1, String.valueOf(entity.target_job_name),
                        String.valueOf(entity.education_name),
                        String.valueOf(entity.educationtype_name));

                String eduVerdict = edu3;
                if (entity.education_test == 1) {
                    eduVerdict = edu2;
                }
                tvEducation.setText(edu + eduVerdict + tvEducation.getText());
                // The tenure paragraph set in init becomes the format string, and its single %s is
                // replaced by duration_name. For example, a duration_name of "2" gives "（  2  ）".
                // Any other % in that paragraph would also be read as a format directive.
                String format = String.format(tvTiaocao.getText().toString(), String.valueOf(entity.duration_name));
                tvTiaocao.setText(format);
            }
            // On failure the message is shown; the static advice stays as set in init, and the
            // tenure text still shows its raw %s.
            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    /**
     * Tapping the header's left action only finishes this activity and returns to the previous
     * screen.
     */
    @OnClick(R.id.mLeftAction)
    void back() {
        finish();
    }

    @Override
    @OnClick({R.id.tv_go1, R.id.tv_go2, R.id.tv_go3, R.id.tv_go4, R.id.tv_go5})
    public void onClick(View view) {
        Intent intent = null;
        // tv_go1 and tv_go2 both open ClassPlanedActivity with type "master" and differ only in
        // class_plan_id. tv_go3 to tv_go5 open EnrollActivity and differ only in level_id. Every
        // extra is passed as a String, not an int.
        switch (view.getId()) {
            case R.id.tv_go1:
                intent = new Intent(mContext, ClassPlanedActivity.class);
                intent.putExtra("class_plan_id", "10");
                intent.putExtra("type", "master");
                break;
            case R.id.tv_go2:
                intent = new Intent(mContext, ClassPlanedActivity.class);
                intent.putExtra("class_plan_id", "11");
                intent.putExtra("type", "master");
                break;
            case R.id.tv_go3:
                intent = new Intent(mContext, EnrollActivity.class);
                intent.putExtra("level_id", "7");
                break;
            case R.id.tv_go4:
                intent = new Intent(mContext, EnrollActivity.class);
                intent.putExtra("level_id", "5");
                break;
            case R.id.tv_go5:
                intent = new Intent(mContext, EnrollActivity.class);
                intent.putExtra("level_id", "1");
                break;
        }
        // Each of the five ids bound by @OnClick matches a case above, so clicks from those views
        // always reach this line with a non-null intent.
        startActivity(intent);
    }

}
