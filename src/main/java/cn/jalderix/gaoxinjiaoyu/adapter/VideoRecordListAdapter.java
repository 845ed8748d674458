/*
 * Backs a ListView of video records. setVideoRecordList and setItemClickListener store shared
 * state that getCount, getItem and getView read. getView inflates or reuses a row through a
 * ViewHolder kept in the view tag. It loads the cover with Glide, fills title, learner count,
 * teacher and price, and binds a click that forwards the row's model to the listener if one is
 * set.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.VideoRecordListModel;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoRecordListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<VideoRecordListModel> recordList;
    private ItemClickListener itemClickListener;

    public VideoRecordListAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Stores the reference without copying or notifying, so later changes show only after
     * notifyDataSetChanged.
     */
    public void setVideoRecordList(List<VideoRecordListModel> recordList){
        this.recordList = recordList;
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClickListener(VideoRecordListModel model);
    }
    @Override
    public int getCount() {
        return recordList == null ? 0 : recordList.size();
    }

    @Override
    public Object getItem(int i) {
        return recordList == null ? null : recordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The five child views are looked up once per inflated row and cached in the tag, so
        // recycled rows skip findViewById.
        if(view == null){
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_video_record_list,null);
            viewHolder.mProductImg = (ImageView) view.findViewById(R.id.mProductImg);
            viewHolder.mTitleLabel = (TextView) view.findViewById(R.id.mTitleLabel);
            viewHolder.mApplyNumLabel = (TextView) view.findViewById(R.id.mApplyNumLabel);
            viewHolder.mCompanyLabel = (TextView) view.findViewById(R.id.mCompanyLabel);
            viewHolder.mStateLabel = (TextView) view.findViewById(R.id.mStateLabel);

            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final VideoRecordListModel model = recordList.get(i);
        // The address is plain string concatenation with no separator added: a base ending in a
        // slash plus a path such as img/a.jpg gives base followed by img/a.jpg, so the two parts
        // must fit together.
        Glide.with(mContext).load(HWCommon.image_url + model.getImage()).into(viewHolder.mProductImg);
        viewHolder.mTitleLabel.setText(model.getTitle());
        // The view count is followed by a suffix meaning people have studied it, for example 12
        // becomes 12人已学习.
        viewHolder.mApplyNumLabel.setText(model.getViews() + "人已学习");
        viewHolder.mCompanyLabel.setText(model.getTeacher_name());
        // The price is put after a yuan sign as it comes from the model, with no number
        // formatting.
        viewHolder.mStateLabel.setText("¥" + model.getPrice());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check runs at click time, so a listener set after the rows were bound
                // still receives clicks.
                if(itemClickListener != null){
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return view;
    }

    class ViewHolder{
        private ImageView mProductImg;
        private TextView mTitleLabel;
        private TextView mApplyNumLabel;
        private TextView mCompanyLabel;
        private TextView mStateLabel;
    }

}
