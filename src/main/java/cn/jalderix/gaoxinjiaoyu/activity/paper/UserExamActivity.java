/*
 * init adds a drop-down icon to the title, wires the adapter and refresh callbacks, builds the
 * type popup before hooking the title click that shows it, and then loads the first page. getData
 * calls paperTestList with level and the current type and appends each page to data, shared with
 * UserExamAdapter and the row-click handler. Refresh and load-more can come from the MyListView
 * callbacks or the SmartRefreshLayout ones, and both routes end in getData. Tapping a row opens
 * QuestionActivity for that paper.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.UserExamAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.views.MyListView;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Free-practice list for one level, paged like PastExamActivity. The title drop-down filters the
 * list by the chosen kind in type, and the right button opens NewUserExamActivity.
 */
public class UserExamActivity extends BaseActivity implements MyListView.ListListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.list)
    public ListView list;
    UserExamAdapter adapter;
    /**
     * Row positions from the list index straight into this array.
     */
    JSONArray data = new JSONArray();

    @Override
    public int layoutId() {
        // Only level comes from the Intent. type starts at 1 and changes only through the popup.
        level = getIntent().getIntExtra("level", 1);
        return R.layout.paper_userexam_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setRightDrawableResousId(R.mipmap.title_zylx_right);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.xl);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // the image's own size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView textView = getTitleCenter();
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(10);//设置图片和text之间的间距
        adapter = new UserExamAdapter(data, this);
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        // Must run before the title click listener below, which uses mPopupWindow.
        initPopu();
        getTitleCenterBody().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // Drops below the whole title bar, not just the text.
                    mPopupWindow.showAsDropDown(getTitleBody());
                }

            }
        });
        getData(false);
    }

    @Override
    public String title() {
        return "自由练习";
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.titleRight) {
            intent.putExtra("level", level);
            intent.setClass(this, NewUserExamActivity.class);
        }
        // Request code 1 matches onActivityResult, where RESULT_OK reloads from page 1.
        startActivityForResult(intent, 1);
    }

    int page = 1;
    int level = 1;
    int pageSize = 20;
    int type=1;

    /**
     * Paging works as in PastExamActivity. For example, page 3 requested on load-more becomes 4 on
     * success, and a refresh requests 1, clears data and leaves page at 2. A null result returns
     * without notifying the adapter and leaves page at the requested number. A failure stops both
     * indicators and leaves page as it was.
     */
    void getData(final boolean isRefresh) {
        final int requestPage = isRefresh ? 1 : page;
        if (!refresh.isRefreshing())
            HWDialogUtils.showLoadingSmallToast(this);
        GxPaperRequest.paperTestList(level, type, requestPage, pageSize, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                page = requestPage;
                if (isRefresh) {
                    data.clear();
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                if (obj == null) { HWDialogUtils.hideLoadingSmallToast(); return; }
                JSONArray arr = (JSONArray) obj;
                for (Object object : arr) {
                    data.add(object);
                }
                adapter.notifyDataSetChanged();
                page++;
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int status) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(UserExamActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData(true);
        }
    }

    PopupWindow mPopupWindow;

    void initPopu() {
        View view = View.inflate(this, R.layout.view_popu_userexam, null);
        // Full width, content height, and focusable so it takes touches while open.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that the outside-touch setting can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps r1–r4 to type 1–4. Any other id leaves type as it is. Every change closes
                // the popup, and a new type reloads the list.
                int old = type;
                switch (checkedId) {
                    case R.id.r1:
                        type = 1;
                        break;
                    case R.id.r2:
                        type = 2;
                        break;
                    case R.id.r3:
                        type = 3;
                        break;
                    case R.id.r4:
                        type = 4;
                        break;
                    default:
                        break;
                }
                mPopupWindow.dismiss();
                if (type != old) getData(true);
            }
        });
        // The listener is already attached, so checking the first child runs it once. It closes
        // the popup and reloads only if that child maps to a type other than 1.
        RadioButton btn = (RadioButton) group.getChildAt(0);
        btn.setChecked(true);
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only id and is_combine 1 are passed, so QuestionActivity falls back to level 1, type 1
        // and status 1 and gets no start index.
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("id", data.getJSONObject(position).getString("id"));
        intent.putExtra("is_combine", 1);
        startActivity(intent);
    }
}
