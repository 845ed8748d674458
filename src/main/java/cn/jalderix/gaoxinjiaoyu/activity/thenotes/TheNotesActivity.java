/*
 * Lists handouts and opens the details of a chosen one. init requests the list, Gson parses the
 * JSON array into GxTheNotes items, and a non-empty result is handed to a new adapter on a
 * vertical RecyclerView. Tapping a row starts DetailsActivity with that row's id under the
 * "handout_id" key.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thenotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.global.utils.ToastUtil;
import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TheNotesAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTheNotes;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TheNotesActivity extends BaseActivity {

    @BindView(R.id.recycler_thenotes)
    RecyclerView recyclerThenotes;

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    void initData() {
        GxPaperRequest.handoutList(new HWSuccessListener() {
            @Override
            public void onRespone(String tag, Object responeObj) {
                // Logs the raw response at error level on every successful call.
                Log.e("response", responeObj.toString());
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // GxTheNotes objects rather than generic maps.
                List<GxTheNotes> gxTheNotes = new Gson().fromJson(responeObj.toString(),
                        new TypeToken<List<GxTheNotes>>() {
                        }.getType());
                // A null or empty result leaves the RecyclerView without an adapter, so nothing is
                // shown and no message appears.
                if (gxTheNotes != null && gxTheNotes.size() > 0) {
                    theNotesData(gxTheNotes);
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String tag, int errorCode) {
                ToastUtil.show(mContext, tag);
            }
        });
    }

    /**
     * The list is final so that the click listener can index into the same list the adapter
     * displays.
     */
    void theNotesData(final List<GxTheNotes> gxTheNotes) {
        TheNotesAdapter theNotesAdapter = new TheNotesAdapter(TheNotesActivity.this,gxTheNotes);
        recyclerThenotes.setLayoutManager(new LinearLayoutManager(TheNotesActivity.this));
        recyclerThenotes.setAdapter(theNotesAdapter);
        theNotesAdapter.setOnClickListener(new TheNotesAdapter.theNotesClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(TheNotesActivity.this,DetailsActivity.class);
                // position comes from the adapter built on this same list, so it selects the
                // tapped row. The key must match the one DetailsActivity.init reads.
                intent.putExtra("handout_id",gxTheNotes.get(position).getId());
                startActivity(intent);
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
        return R.layout.activity_the_notes;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
