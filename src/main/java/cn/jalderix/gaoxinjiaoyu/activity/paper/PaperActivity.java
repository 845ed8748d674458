/*
 * Hub screen for the exam sections: onClick turns the id of the tapped view into an Intent and
 * starts it. The erro and desc entries open ExamListActivity with type 1 or 2. Each of three
 * levels has three entries: zyzh opens UserExamActivity, lnzt opens PastExamActivity with type 2,
 * and mnks opens MockExamActivity with type 1, all carrying that level. init is empty, so setup
 * comes from BaseActivity and the layout.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;

public class PaperActivity extends BaseActivity {
    @Override
    public int layoutId() {
        return R.layout.paper_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public String title() {
        return "智考通";
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent per click keeps extras from one tap out of the next.
        Intent intent=new Intent();
        HWCommon.getLoginUser();
        switch (v.getId()) {
            case R.id.erro:
                intent.putExtra("type",1);
                intent.setClass(this,ExamListActivity.class);
                break;
            case R.id.desc:
                intent.putExtra("type",2);
                intent.setClass(this,ExamListActivity.class);
                break;
            // Practice entries pass only level, and UserExamActivity starts its own list type at
            // 1.
            case R.id.hr1zyzh:
                intent.putExtra("level",1);
                intent.setClass(this,UserExamActivity.class);
                break;
            // Type 2 matches the past-paper meaning of type noted in QuestionActivity, where 1 is
            // mock exam and 2 is past paper.
            case R.id.hr1lnzt:
                intent.putExtra("level",1);
                intent.putExtra("type",2);
                intent.setClass(this,PastExamActivity.class);
                break;
            case R.id.hr1mnks:
                intent.putExtra("level",1);
                intent.putExtra("type",1);
                intent.setClass(this,MockExamActivity.class);
                break;
            case R.id.hr2zyzh:
                intent.putExtra("level",2);
                intent.setClass(this,UserExamActivity.class);
                break;
            case R.id.hr2lnzt:
                intent.putExtra("level",2);
                intent.putExtra("type",2);
                intent.setClass(this,PastExamActivity.class);
                break;
            case R.id.hr2mnks:
                intent.putExtra("level",2);
                intent.putExtra("type",1);
                intent.setClass(this,MockExamActivity.class);
                break;
            case R.id.hr3zyzh:
                intent.putExtra("level",3);
                intent.setClass(this,UserExamActivity.class);
                break;
            case R.id.hr3lnzt:
                intent.putExtra("level",3);
                intent.putExtra("type",2);
                intent.setClass(this,PastExamActivity.class);
                break;
            case R.id.hr3mnks:
                intent.putExtra("level",3);
                intent.putExtra("type",1);
                intent.setClass(this,MockExamActivity.class);
                break;
            default:
                break;
        }
        // Every case arrives here. For example, tapping hr2mnks starts MockExamActivity with level
        // 2 and type 1.
        startActivity(intent);
    }

}
