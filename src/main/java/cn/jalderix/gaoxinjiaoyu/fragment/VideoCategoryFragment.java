/*
 * Shows the section list of a video passed in the "video_entity" argument and lets the user pick a
 * section to play. onCreateView inflates and binds the layout, then process reads the argument,
 * gives the video's catalog list to the adapter and fills the header with the section count. The
 * fragment itself is the adapter's choose listener, so a tap on a row comes back to
 * onVideoChoosed, which checks access, posts a SelectedVideoEvent and moves the selection mark to
 * the tapped row.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.event.SelectedVideoEvent;
import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class VideoCategoryFragment extends Fragment implements VideoCategoryAdapter.OnVideoChoosedListener {

    public VideoCategoryFragment() { }

    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private VideoCategoryAdapter adapter;
    /**
     * Replaced in process by the video's own catalog list, so the adapter and this fragment work
     * on the same list object; the empty list only exists before onCreateView.
     */
    private List<CategoryEntity> entities = new ArrayList<>();

    private VideoEntity videoEntity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_video_category, null);
        ButterKnife.bind(this, root);
        process();
        return root;
    }

    private void process() {
        // The fragment needs arguments holding a parcelable under "video_entity"; without them
        // getArguments() or videoEntity is null and process throws.
        videoEntity = getArguments().getParcelable("video_entity");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        entities = videoEntity.catalog;
        adapter = new VideoCategoryAdapter(R.layout.adapter_video_categoey, entities, this);
        mRecyclerView.setAdapter(adapter);

        // With a catalog of 12 entries the header reads "目录(12小节)".
        mCategoryLabel.setText(String.format(Locale.CHINA, "目录(%1$d小节)", entities.size()));
    }

    @Override
    public void onVideoChoosed(CategoryEntity entity) {
        // A section is refused only when the video is neither paid nor authed; either flag alone
        // lets it play.
        if (!videoEntity.isPayied() && !videoEntity.isAuthed()) {
            ToastUtil.show(getActivity(), "该课程需要购买后才能观看！");
            return;
        }
        EventBus.getDefault().post(new SelectedVideoEvent(entity, true));
        // Exactly the entries whose id equals the chosen id are marked, every other entry is
        // cleared, so at most one id is selected; each entry's id must be non-null or equals
        // throws.
        for (CategoryEntity entity1 : entities)
            entity1.setChoosed(entity1.id.equals(entity.id));
        // The same list is handed back so the adapter redraws the changed selection marks.
        adapter.setNewData(entities);
    }
}
