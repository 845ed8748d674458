/*
 * Purchase list for PurchaseStoryBookModel records that forwards row taps to an optional
 * ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;

import cn.jalderix.gaoxinjiaoyu.model.PurchaseStoryBookModel;

/**
 * 院长著作购买记录列表
 */
public class PurchaseStorybookAdapter extends PurchaseRecordListAdapter<PurchaseStoryBookModel> {
    private ItemClickListener itemClickListener;

    public PurchaseStorybookAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onItemClick(PurchaseStoryBookModel model) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(model);
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClickListener(PurchaseStoryBookModel model);
    }
}
