/*
 * Lists MineRecommendListModel records; each row shows the name, a status label and the reward.
 * The detail text and the whole row both pass the model to one optional listener. The list can
 * come from the constructor and be replaced later with setRecommendList. Either may be null, which
 * shows no rows. Rows are recycled through a ViewHolder kept in the view tag.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.MineRecommendListModel;

import java.util.List;

public class MineRecommendListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<MineRecommendListModel> recommendList;
    private ItemClickListener itemClickListener;

    public MineRecommendListAdapter(Context mContext, List<MineRecommendListModel> recommendList) {
        this.mContext = mContext;
        this.recommendList = recommendList;
    }

    /**
     * Replaces the reference only; the list is not redrawn until the adapter is notified.
     */
    public void setRecommendList(List<MineRecommendListModel> recommendList) {
        this.recommendList = recommendList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList == null ? null : recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_mine_recommend, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_detail = convertView.findViewById(R.id.tv_detail);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check here; a null list gives getCount 0, so no position is requested.
        final MineRecommendListModel model = recommendList.get(position);
        holder.tv_name.setText(model.getName());
        // Only status 1 to 4 have labels. Any other value clears tv_state, so a recycled row does
        // not keep the text it last showed.
        switch (model.getStatus()){
            case 1://跟进中
                holder.tv_state.setText("跟进中");
                break;
            case 2://信息无效
                holder.tv_state.setText("信息无效");
                break;
            case 3://已报名
                holder.tv_state.setText("已报名");
                break;
            case 4://已听课
                holder.tv_state.setText("已听课");
                break;
            default:
                holder.tv_state.setText("");
                break;
        }
        // The reward is appended directly after the label prefix with no formatting.
        holder.tv_money.setText("奖励：" + model.getReward());

        // tv_detail and the whole row call the same listener method with the same model, so the
        // receiver cannot tell which one was tapped.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        // Both listeners are replaced on each bind so a recycled row reports its current model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return convertView;
    }

    class ViewHolder{
        private TextView tv_name;
        private TextView tv_state;
        private TextView tv_detail;
        private TextView tv_money;
    }

    public interface ItemClickListener{
        void onItemClickListener(MineRecommendListModel model);
    }

}
