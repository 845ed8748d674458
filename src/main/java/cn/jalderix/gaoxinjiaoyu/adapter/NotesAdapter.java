/*
 * Shows a list of GxNotes in a RecyclerView, one row per note, with the note's content in the
 * title field. The list is given once in the constructor and read by reference; a null or empty
 * list yields no rows.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxNotes;

import java.util.List;

/**
 * 我的笔记适配器
 */


public class NotesAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<GxNotes> gxNotes;

    public NotesAdapter(Context mContext, List<GxNotes> gxNotes) {
        this.mContext = mContext;
        this.gxNotes = gxNotes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent, so the RecyclerView's layout params are not applied at
        // inflation.
        View view = View.inflate(mContext, R.layout.notes_item, null);
        return new pullNotes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        pullNotes notes = (pullNotes) holder;
        GxNotes gxNote = gxNotes.get(position);
        // The note's content, not a separate title, fills tv_title.
        notes.tv_title.setText(gxNote.getContent());
    }

    @Override
    public int getItemCount() {
        if (gxNotes != null && gxNotes.size() > 0) {
            return gxNotes.size();
        }
        return 0;
    }

    private class pullNotes extends RecyclerView.ViewHolder {
        TextView tv_title;
        public pullNotes(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
