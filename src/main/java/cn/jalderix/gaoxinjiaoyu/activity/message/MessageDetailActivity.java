/*
 * Shows one message. On startup it requests the message whose id came in the launching intent,
 * then fills the title, time, view count and body text views from the reply. The four text fields
 * are bound by MessageDetailActivity_ before init runs, so the success callback can write to them
 * directly. A failure only closes the loading indicator and shows the server's message.
 */
package cn.jalderix.gaoxinjiaoyu.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxMessageRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxMessage;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.DateUtil;
import cn.jalderix.global.utils.HWDialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_message_detail)
public class MessageDetailActivity extends HWBaseActivity {
    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.tv_time)
    TextView tv_time;
    @ViewById(R.id.tv_sum)
    TextView tv_sum;
    @ViewById(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The header is added before super.onCreate, so it is in place before
        // MessageDetailActivity_ sets the layout after this call returns.
        addCommonHeader("消息详情");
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
        HWDialogUtils.showLoadingSmallToast(this);
        // If the intent has no "id" extra, 0 is used and is still sent with the request.
        GxMessageRequest.messageDetail(getIntent().getIntExtra("id", 0), new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // The loading indicator is closed first on both the success and the failure path.
                HWDialogUtils.hideLoadingSmallToast();
                GxMessage message = (GxMessage) data;
                tv_title.setText(message.getTitle());
                // createtime is taken as seconds and multiplied by 1000 to get milliseconds, e.g.
                // 1500000000 becomes 1500000000000, which is then formatted to seconds precision.
                tv_time.setText(DateUtil.tampToDate(Long.valueOf(message.getCreatetime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                // The count is shown after a fixed label, with no formatting of the number.
                tv_sum.setText("浏览数：" + message.getViews());
                tv_content.setText(message.getContent());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(MessageDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {
    }
}
