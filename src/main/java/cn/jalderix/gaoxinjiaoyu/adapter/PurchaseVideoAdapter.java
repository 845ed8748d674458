/*
 * Purchase list for PurchaseVideoModel records that forwards row taps to an optional
 * ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;

import cn.jalderix.gaoxinjiaoyu.model.PurchaseVideoModel;

/**
 * 视频/院长说书购买记录列表
 */
public class PurchaseVideoAdapter extends PurchaseRecordListAdapter<PurchaseVideoModel> {
    private ItemClickListener itemClickListener;

    public PurchaseVideoAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onItemClick(PurchaseVideoModel model) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(model);
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClickListener(PurchaseVideoModel model);
    }
}
