/*
 * Form that submits a friend recommendation. On start, `initData` fetches the course list into
 * `mList`. Two action sheets set `sex` and `course_id` and update their labels. The save click
 * reads the text fields and checks them, along with both choices, in a fixed order. It then posts
 * everything through `GxUserRequest.invitePost`. On success it shows the server message, sets
 * result code 1 and closes. On failure it shows the message and keeps the form.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.InviteCourseModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.views.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_friend)
public class InviteFriendActivity extends HWBaseActivity {
    /**
     * 0 means no choice yet; the sheet sets 1 for male and 2 for female.
     */
    int sex = 0;
    /**
     * 0 means no course picked yet. Otherwise it holds the id of the course chosen in the sheet.
     */
    int course_id = 0;
    @ViewById(R.id.edit_name)
    EditText edit_name;
    @ViewById(R.id.edit_phone)
    EditText edit_phone;
    @ViewById(R.id.edit_job)
    EditText edit_job;
    @ViewById(R.id.edit_remark)
    EditText edit_remark;
    @ViewById(R.id.tv_sex)
    TextView tv_sex;
    @ViewById(R.id.tv_course)
    TextView tv_course;
    /**
     * Empty until the course request succeeds, so the course sheet has no items before then or
     * after a failed request.
     */
    private List<InviteCourseModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("推荐好友");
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
        GxUserRequest.inviteCourseList(new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // The response replaces the whole list. Courses are only read when the course
                // sheet is opened.
                mList = (List<InviteCourseModel>)data;
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(InviteFriendActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Click(R.id.tv_sex)
    public void OnSexClick(View view) {
        // Both items update the label and the numeric code together, so what the user sees and
        // what is sent stay in step.
        new ActionSheetDialog(this).builder().setTitle("选择性别").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                tv_sex.setText("男");
                sex=1;
            }
        }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                tv_sex.setText("女");
                sex=2;
            }
        }).show();
    }
    @Click(R.id.tv_course)
    public void OnCourseClick(View view) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder().setTitle("选择课程").setCancelable(true).setCanceledOnTouchOutside(true);
        // The sheet is rebuilt from the current `mList` on each click. The final local `model`
        // gives each item's callback its own course.
        for(int i=0;i<mList.size();i++){
            final InviteCourseModel model = mList.get(i);
            actionSheetDialog.addSheetItem(model.getCourse_name(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    tv_course.setText(model.getCourse_name());
                    course_id=model.getId();
                }
            });
        }
        actionSheetDialog.show();
    }

    @Click(R.id.tv_save)
    public void OnSaveClick(View view){
        String name=edit_name.getText().toString();
        String phone=edit_phone.getText().toString();
        String job=edit_job.getText().toString();
        String remark=edit_remark.getText().toString();
        // Only an empty string is rejected; whitespace-only input passes. The remark field is
        // never checked.
        if(name.equals("")){
            HWDialogUtils.showToast(this,"请填写姓名");
            return;
        }
        if(phone.equals("")){
            HWDialogUtils.showToast(this,"请填写电话");
            return;
        }
        if(job.equals("")){
            HWDialogUtils.showToast(this,"请填写职位");
            return;
        }
        // Checks run in order, and the first failure shows its toast and stops. Example: name and
        // phone filled but job empty shows the job prompt, even if sex and course are also unset.
        if(sex==0){
            HWDialogUtils.showToast(this,"请选择性别");
            return;
        }
        if(course_id==0){
            HWDialogUtils.showToast(this,"请选择课程");
            return;
        }
        GxUserRequest.invitePost(name, phone, job, sex, course_id, remark, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                HWDialogUtils.showToast(InviteFriendActivity.this,msg);
                // Hands result code 1 to a caller that started this screen for a result, then
                // closes it.
                setResult(1);
                finish();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                // On failure the activity stays open with the entered values, so the user can
                // retry.
                HWDialogUtils.showToast(InviteFriendActivity.this,msg);
            }
        });
    }
}
