/*
 * Shows the notes that belong to the handout held in DetailsActivity.handout_id. onCreateView
 * inflates and binds the layout, then requests the note list. The success callback parses the
 * returned text with Gson as a JSON array of GxNotes. When that array holds at least one entry,
 * notesData fills a vertical list with it. Failures appear as a toast while an activity is
 * attached.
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
import cn.jalderix.gaoxinjiaoyu.adapter.NotesAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxNotes;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotesFragment extends Fragment {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler_notes)
    RecyclerView recyclerNotes;
    @BindView(R.id.edit_nr)
    EditText editNr;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        return view;
    }

    void initData() {
        // The handout id is read from a static field of DetailsActivity, so it must be set there
        // before this fragment creates its view.
        GxPaperRequest.handoutNoteList(DetailsActivity.handout_id, new HWSuccessListener() {
            @Override
            public void onRespone(String code, Object result) {
                Log.e("handout_id", "" + DetailsActivity.handout_id);
                Log.e("notes", result.toString());
                // The TypeToken keeps the generic element type, so Gson builds GxNotes objects
                // rather than maps.
                List<GxNotes> notes = new Gson().fromJson(result.toString(), new TypeToken<List<GxNotes>>() {
                }.getType());
                // A null or empty result leaves the list untouched, so the recycler keeps whatever
                // it showed before.
                if (notes != null && notes.size() > 0) {
                    notesData(notes);
                }

            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String error, int statusCode) {
                if (getActivity() != null) {
                    ToastUtil.show(getActivity(), error);
                }
            }
        });
    }

    void notesData(List<GxNotes> list) {
        // The response may arrive after onDestroyView has cleared the bound views, or after the
        // fragment is detached; in either case nothing is shown.
        if (recyclerNotes == null || getActivity() == null) {
            return;
        }
        // A new adapter and layout manager are created on each call, replacing any previous ones.
        NotesAdapter notesAdapter = new NotesAdapter(getActivity(), list);
        recyclerNotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerNotes.setAdapter(notesAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; notesData checks for the resulting null.
        unbinder.unbind();
    }


}
