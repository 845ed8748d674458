/*
 * Binds VideoEntity items through BaseQuickAdapter by handing each one, with the adapter's type
 * string, to the VideoView in the row layout.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.VideoView;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    /**
     * This stays null when the two-argument constructor is used, and is passed on as it is.
     */
    private String type;

    public VideoAdapter(int layoutResId, @Nullable List<VideoEntity> data) {
        super(layoutResId, data);
    }
    public VideoAdapter(int layoutResId, @Nullable List<VideoEntity> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {

        // The layout given as layoutResId must hold a VideoView with id mVideoView.
        VideoView mVideoView = (VideoView) helper.getView(R.id.mVideoView);

        mVideoView.refresh(item,type);
    }

}
