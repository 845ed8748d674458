/*
 * Renders one task entry inside a FrameLayout. The constructor inflates view_task into this view
 * and binds its labels. refresh fills the title, date, status badge and progress from a TaskEntity
 * and keeps that entity. A click on mBaseAction then reads the kept entity to decide whether to
 * open HRQuestionActivity with the task id, so refresh must run before any click can be handled.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRQuestionActivity;
import cn.jalderix.gaoxinjiaoyu.model.TaskEntity;
import cn.jalderix.global.utils.ToastUtil;

import java.util.Locale;

public class TaskView extends FrameLayout {

    private Context mContext;

    private TaskEntity entity;

    @BindView(R.id.mStatusLabel)
    TextView mStatusLabel;
    @BindView(R.id.mShowLabel)
    TextView mShowLabel;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;

    public TaskView(@NonNull Context context) {
        this(context, null);
    }

    public TaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        this.initView();
    }


    /**
     * Inflates view_task with this view as its parent, so the layout's children become children of
     * this FrameLayout, then binds the annotated fields. Every constructor ends here, so the label
     * fields are set before refresh can use them.
     */
    private void initView() {
        View rootView = inflate(mContext, R.layout.view_task, this);

        ButterKnife.bind(this, rootView);
    }

    public void refresh(TaskEntity entity) {
        this.entity = entity;

        mTitleLabel.setText(entity.name);
        // Only the first 10 characters of createtime are passed on, so createtime must be at least
        // 10 characters long or substring throws. For example, a 19-character timestamp loses its
        // last 9 characters.
        mTimeLabel.setText(DateTimeUtil.getShortStrTime(entity.createtime.substring(0,10)));

        // is_show == 0 is checked before status, so a closed task shows 'not open' in grey
        // whatever its status. Otherwise status 0, 1 and 2 give 'not started', 'answering' and
        // 'completed'. Any other status leaves the label's previous text and colours as they were.
        if (entity.is_show == 0) {
            mStatusLabel.setText("未开放");
            mStatusLabel.setBackgroundResource(R.drawable.public_border_grey_bg);
            mStatusLabel.setTextColor(getResources().getColor(R.color.flash_normal));
        } else if (entity.status == 0) {
            mStatusLabel.setText("未开始");
            mStatusLabel.setBackgroundResource(R.drawable.public_round_red_bg);
            mStatusLabel.setTextColor(getResources().getColor(R.color.white));
        } else if (entity.status == 1) {
            mStatusLabel.setText("答题中");
            mStatusLabel.setBackgroundResource(R.drawable.public_round_red_bg);
            mStatusLabel.setTextColor(getResources().getColor(R.color.white));
        } else if (entity.status == 2) {
            mStatusLabel.setText("已完成");
            mStatusLabel.setBackgroundResource(R.drawable.public_border_grey_bg);
            mStatusLabel.setTextColor(getResources().getColor(R.color.flash_normal));
        }

        // Shows progress as finish/total: finish 3 and total 5 give '已完成：3/5'.
        mShowLabel.setText(String.format(Locale.CHINA, "已完成：%1$s/%2$s", entity.finish, entity.total));
    }


    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        // Only an is_show of exactly 1 reacts, so 0 or any other value makes the click do nothing.
        // Authorisation is checked only for shown tasks.
        if (entity.is_show == 1) {
            if (entity.isAuth()) {
                Intent intent = new Intent(mContext, HRQuestionActivity.class);
                // The id travels under the extra key 'id'. Renaming the key here changes what the
                // started activity finds.
                intent.putExtra("id", entity.id);
                mContext.startActivity(intent);
            } else {
                // Reached when isAuth() returns false; the message means 'Sorry, you have no
                // permission to access'.
                ToastUtil.show(mContext, "抱歉，您无权限访问");
            }
        }
    }

}
