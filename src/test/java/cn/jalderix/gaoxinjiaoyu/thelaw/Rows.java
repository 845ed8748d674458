package cn.jalderix.gaoxinjiaoyu.thelaw;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The bound row of a RecyclerView, as the screen shows it. */
final class Rows {
    private Rows() {
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
