/*
 * Builds a practice-setup form from the combineOption response. Each group object becomes a row
 * with a title and one radio button per option. The row's tag records the chosen option as
 * "type:option". submit() joins every row's tag with '|' and sends the result with the level to
 * combine. On success it sets RESULT_OK and backs out.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class NewUserExamActivity extends BaseActivity {

    @BindView(R.id.body)
    LinearLayout body;

    int level = 1;
    /**
     * Becomes true when the logged-in user holds the authorization that matches level.
     */
    boolean isauth = false;

    @Override
    public int layoutId() {
        level = getIntent().getIntExtra("level", 1);

        return R.layout.paper_newuserexam_activity;
    }

    @Override
    public String title() {
        return "自由练习";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getData();
    }

    void getData() {
        GxUser user = HWCommon.getLoginUser();
        // Levels other than 1, 2 and 3 leave isauth false.
        if(level == 1 && user.isAuth_hr1()) isauth = true;
        if(level == 2 && user.isAuth_hr2()) isauth = true;
        if(level == 3 && user.isAuth_hr3()) isauth = true;

        HWDialogUtils.showLoadingToast(this, null);
        GxPaperRequest.combineOption(new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object date) {
                final JSONArray data = (JSONArray) date;
                for (int a = 0; a < data.size(); a++) {
                    final JSONObject obj = data.getJSONObject(a);
                    final View v = View.inflate(NewUserExamActivity.this, R.layout.item_paper_newuserexam_activity, null);
                    TextView title = (TextView) v.findViewById(R.id.title);
                    RadioGroup group = (RadioGroup) v.findViewById(R.id.group);

                    title.setText(obj.getString("name"));

                    final JSONArray opt = obj.getJSONArray("option");
                    // Registered before the buttons are added and before the first one is checked,
                    // so the initial check fires it and every row gets a tag.
                    group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // checkedId equals the option index because of setId(b). For example,
                            // the third button has id 2 and maps to opt.getString(2).
                            v.setTag(obj.getString("type") + ":" + opt.getString(checkedId));
                        }
                    });

                    for (int b = 0; b < opt.size(); b++) {
                        RadioButton radioButton = (RadioButton) View.inflate(NewUserExamActivity.this, R.layout.view_newuserexam_radiobutton, null);
                        radioButton.setText(opt.getString(b));
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
                        params.weight = 1.0f;
                        radioButton.setLayoutParams(params);
                        // Ids only need to be unique inside a group, and each row has its own
                        // group, so ids 0..n-1 repeat safely across rows.
                        radioButton.setId(b);
                        // Without the authorization, only the option at index 1 stays enabled.
                        if(isauth == false && b != 1){
                            radioButton.setEnabled(false);
                        }
                        group.addView(radioButton);
                    }
                    ((RadioButton) group.getChildAt(0)).setChecked(true);
                    // Rows are added in response order, and submit() reads the tags back in the
                    // same order.
                    body.addView(v);
                }
                HWDialogUtils.hideLoadingToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                HWDialogUtils.hideLoadingToast();
                HWDialogUtils.showToast(NewUserExamActivity.this, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            submit();
        }
    }

    /**
     * For example, rows tagged a:x and b:y build "|a:x|b:y", which is sent as "a:x|b:y". With no
     * rows the string stays empty.
     */
    void submit() {
        String str = "";
        for (int a = 0; a < body.getChildCount(); a++) {
            View v = body.getChildAt(a);
            str += "|" + v.getTag();
        }
        // drop the leading separator, if any
        GxPaperRequest.combine(level, str.isEmpty() ? str : str.substring(1), new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object date) {
                HWDialogUtils.showToast(NewUserExamActivity.this, "组合成功");
                // RESULT_OK tells the launching screen that a combination was created.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                HWDialogUtils.showToast(NewUserExamActivity.this, message);
            }
        });
    }
}
