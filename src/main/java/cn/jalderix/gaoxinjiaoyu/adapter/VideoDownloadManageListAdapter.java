/*
 * Backs a ListView of downloaded-video entries. setDownloadList and setItemClickListener store
 * shared state, and getCount and getView read it. getView fills four text fields from the model at
 * a position and binds a click that hands that model to the listener. The listener is looked up
 * only at click time, so the two setters can be called in either order.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.VideoDownloadManageListModel;

import java.util.List;

public class VideoDownloadManageListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<VideoDownloadManageListModel> downloadList;
    private ItemClickListener itemClickListener;

    public VideoDownloadManageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference without copying it and does not refresh the view, so call
     * notifyDataSetChanged afterwards for the ListView to ask getCount again.
     */
    public void setDownloadList(List<VideoDownloadManageListModel> downloadList) {
        this.downloadList = downloadList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClickListener(VideoDownloadManageListModel model);
    }

    @Override
    public int getCount() {
        return downloadList == null ? 0 : downloadList.size();
    }

    @Override
    public Object getItem(int i) {
        return downloadList == null ? null : downloadList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means no recycled row is available. A row is inflated, its four TextViews
        // are looked up once and the holder is stored in the tag. Recycled rows take the holder
        // from the tag and skip the lookups.
        if(view == null){
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_video_download_manage,null);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_class_hour = (TextView) view.findViewById(R.id.tv_class_hour);
            viewHolder.tv_school = (TextView) view.findViewById(R.id.tv_school);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        final VideoDownloadManageListModel model = downloadList.get(i);
        viewHolder.tv_time.setText(model.time);
        viewHolder.tv_title.setText(model.title);
        // The class-hour number is followed by a suffix meaning class hours, so 12 shows as 12课时.
        viewHolder.tv_class_hour.setText(model.classHour + "课时");
        viewHolder.tv_school.setText(model.school);

        // A new listener is set on every bind, so a recycled row reports the model of its current
        // position rather than the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return view;
    }

    class ViewHolder{
        private TextView tv_time;
        private TextView tv_title;
        private TextView tv_class_hour;
        private TextView tv_school;
    }
}
