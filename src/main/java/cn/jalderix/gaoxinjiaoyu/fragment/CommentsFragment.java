/*
 * Shows the comment list for the handout whose id is held in the static
 * `DetailsActivity.handout_id`. `onCreateView` inflates the layout, binds the views through
 * ButterKnife and sends the list request. The success callback parses the response text with Gson
 * into `GxComments`, writes the count into `tvCount` and passes the list to `commentsData`, which
 * attaches a vertical adapter to the RecyclerView. `onDestroyView` unbinds and clears the view
 * fields, so a response that arrives later finds `tvCount` null and changes nothing. The failure
 * callback does nothing.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.thenotes.DetailsActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.CommentsAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxComments;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 讲义的评论fragment
 */

public class CommentsFragment extends Fragment{
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler_comments)
    RecyclerView recyclerComments;
    @BindView(R.id.edit_nr)
    EditText editNr;
    /**
     * Holds the handle returned by `bind`. Unbinding through it nulls all three view fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_comments,container,false);
        // The request is only issued here. Its callback writes to tvCount and recyclerComments,
        // which are set by bind() on the line before.
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    /**
     * 获取讲义评论列表
     */
    void initData(){
        // The handout id is read from the static field when the request is sent, so it is whatever
        // `DetailsActivity` last stored there.
        GxPaperRequest.handoutCommentList(DetailsActivity.handout_id, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object obj) {
                Log.e("handout_id",""+DetailsActivity.handout_id);
                Log.e("comments",obj.toString());
                Gson gson = new Gson();
                // The anonymous `TypeToken` subclass keeps the generic type `List<GxComments>`, so
                // Gson builds `GxComments` elements rather than maps. The text parsed is
                // `obj.toString()`, so `obj` must print as a JSON array.
                List<GxComments> list = gson.fromJson(obj.toString(), new TypeToken<List<GxComments>>() {
                }.getType());
                // Nothing changes if the views are already unbound, if parsing gave null, or if
                // the list is empty; the count text and the RecyclerView then stay as they were.
                // For three comments the label becomes "本页(3)".
                if(tvCount!=null&&list!=null&&list.size()>0){
                    tvCount.setText("本页("+list.size()+")");
                    commentsData(list);
                }

            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int type) {

            }
        });
    }

    /**
     * 赋值到recyclerview
     * @param list
     */
    void commentsData(List<GxComments> list){
        // Each call builds a new adapter and a new layout manager, replacing whatever the
        // RecyclerView showed before.
        CommentsAdapter commentsAdapter=new CommentsAdapter(getActivity(),list);
        recyclerComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerComments.setAdapter(commentsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call to `unbind` on the same binder throws `IllegalStateException`, because the
        // binding clears its target the first time.
        unbinder.unbind();
    }
}
