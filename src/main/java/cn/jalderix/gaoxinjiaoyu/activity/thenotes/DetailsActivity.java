/*
 * Shows the details of one handout whose id arrives in the launching intent: it fetches the detail
 * over the network, fills the header image and title, and hosts three tabs (directory, notes,
 * comments) in one fragment container. init stores the id, starts the request, and commits the
 * directory tab before any response arrives. The response callback touches only the header views.
 * Each tab click builds a new fragment for that tab, swaps it into the container, and restyles the
 * tab labels and underline views. The id is kept in a public static field, so any class can read
 * it without a reference to this activity.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thenotes;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.fragment.CommentsFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.DirectoryFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.NotesFragment;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxDetails;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.view_directory)
    View viewDirectory;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.view_notes)
    View viewNotes;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.view_comments)
    View viewComments;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private Fragment directoryFragment, notesFragment, commentsFragment;
    /**
     * Static, so it holds the id of the most recently started details screen for the whole
     * process. It is 0 when the extra was absent.
     */
    public static int handout_id ;

    @Override
    public void init(Bundle savedInstanceState) {
        // getIntExtra falls back to 0 when the intent has no "handout_id", and that 0 is passed on
        // to the request unchanged.
        handout_id = getIntent().getIntExtra("handout_id", 0);
        initData();
        manager = getSupportFragmentManager();
        // The directory tab is committed first with no hideFragment call, because no tab fragment
        // exists yet at this point.
        transaction = manager.beginTransaction();
        directoryFragment = new DirectoryFragment();
        transaction.replace(R.id.fragment_container, directoryFragment);
        transaction.commit();
    }

    void initData() {
        GxPaperRequest.handoutDetail(handout_id, new HWSuccessListener() {
            @Override
            public void onRespone(String tag, Object responeObj) {
                // The response can arrive after the user has left the screen, and Glide refuses to
                // start a load for a destroyed activity.
                if (isDestroyed()) return;
                GxDetails details = new Gson().fromJson(responeObj.toString(), GxDetails.class);
                // The image field may hold several comma-separated paths; only the first is shown
                String image = details.getImage();
                int commaIndex = image.indexOf(",");
                // For example, "a.jpg,b.jpg" gives commaIndex 5, so only "a.jpg" is appended to
                // the image base URL. A value with no comma gives -1, and the whole string is
                // used.
                Glide.with(DetailsActivity.this).load(HWCommon.image_url + (commaIndex >= 0 ? image.substring(0, commaIndex) : image)).into(ivIcon);
                title.setText(details.getTitle());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String tag, int errorCode) {
                // The toast shows the tag. The errorCode is not displayed.
                ToastUtil.show(mContext, tag);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_details;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.rl_directory, R.id.rl_notes, R.id.rl_comments})
    public void onViewClicked(View view) {
        // A fresh transaction is started on every click, because a transaction that has been
        // committed cannot be reused.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.rl_directory:
                // Every tab fragment created so far is hidden in the same transaction. replace
                // then swaps in a newly created instance, so each click starts the tab from a new
                // fragment rather than reusing the old one.
                hideFragment(transaction);
                directoryFragment = new DirectoryFragment();
                transaction.replace(R.id.fragment_container, directoryFragment);
                transaction.commit();
                // The selected label turns blue (#008AE9) and the other two turn grey (#999999).
                // Only the selected tab's underline view stays visible. The other two cases follow
                // the same pattern.
                tvDirectory.setTextColor(Color.parseColor("#008AE9"));
                tvNotes.setTextColor(Color.parseColor("#999999"));
                tvComments.setTextColor(Color.parseColor("#999999"));
                viewDirectory.setVisibility(View.VISIBLE);
                viewNotes.setVisibility(View.GONE);
                viewComments.setVisibility(View.GONE);
                break;
            case R.id.rl_notes:
                hideFragment(transaction);
                notesFragment = new NotesFragment();
                transaction.replace(R.id.fragment_container, notesFragment);
                transaction.commit();
                tvNotes.setTextColor(Color.parseColor("#008AE9"));
                tvDirectory.setTextColor(Color.parseColor("#999999"));
                tvComments.setTextColor(Color.parseColor("#999999"));
                viewDirectory.setVisibility(View.GONE);
                viewNotes.setVisibility(View.VISIBLE);
                viewComments.setVisibility(View.GONE);
                break;
            case R.id.rl_comments:
                hideFragment(transaction);
                commentsFragment = new CommentsFragment();
                transaction.replace(R.id.fragment_container, commentsFragment);
                transaction.commit();
                tvComments.setTextColor(Color.parseColor("#008AE9"));
                tvDirectory.setTextColor(Color.parseColor("#999999"));
                tvNotes.setTextColor(Color.parseColor("#999999"));
                viewDirectory.setVisibility(View.GONE);
                viewNotes.setVisibility(View.GONE);
                viewComments.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The null checks are needed because the notes and comments fields stay null until their tab
     * is first clicked.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (directoryFragment != null) {
            transaction.hide(directoryFragment);
        }
        if (notesFragment != null) {
            transaction.hide(notesFragment);
        }
        if (commentsFragment != null) {
            transaction.hide(commentsFragment);
        }
    }
}
