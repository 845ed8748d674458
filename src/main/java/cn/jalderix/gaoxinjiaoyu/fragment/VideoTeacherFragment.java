/*
 * Fills the teacher section of a video page with the teacher's photo, name and introduction taken
 * from the "video_entity" argument. onCreateView inflates and binds the layout, then process
 * copies the teacher data into the bound views.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

public class VideoTeacherFragment extends Fragment {

    public VideoTeacherFragment() { }

    @BindView(R.id.mTeacherImg)
    ImageView mTeacherImg;
    @BindView(R.id.mNameLabel)
    TextView mNameLabel;
    @BindView(R.id.mDesLabel)
    TextView mDesLabel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_video_teacher, null);
        ButterKnife.bind(this, root);
        process();
        return root;
    }

    private void process() {
        VideoEntity entity = getArguments().getParcelable("video_entity");
        // With no teacher, the three views keep whatever the layout gives them.
        if (entity.teacher != null) {
            // The photo URL is HWCommon.image_url followed by the teacher's head value, so head
            // holds only the path part.
            Glide.with(getActivity()).load(HWCommon.image_url + entity.teacher.head).into(mTeacherImg);
            mNameLabel.setText(entity.teacher.name);
            mDesLabel.setText(entity.teacher.intro);
        }
    }
}
