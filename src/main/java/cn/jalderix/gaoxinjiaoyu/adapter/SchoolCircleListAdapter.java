/*
 * Shows the school-circle feed. Each row holds a round avatar, name, text, date, comment count, a
 * grid of pictures and a nested list of comments. The caller supplies the posts through
 * setSchoolCircleList and may set an ItemClickListener. For every post it binds, getView builds a
 * new SchoolCirclePicListAdapter from model.pics and a new SchoolCircleCommentListAdapter from
 * model.commentList, and attaches them to the row's NoScrollGridView and NoScrollListView. Tapping
 * a row sends its SchoolCircleListModel to the listener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.SchoolCircleListModel;
import cn.jalderix.global.views.NoScrollGridView;
import cn.jalderix.global.views.NoScrollListView;
import cn.jalderix.global.views.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolCircleListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller; a null list is shown as empty.
     */
    private List<SchoolCircleListModel> mList;
    private ItemClickListener itemClickListener;

    public SchoolCircleListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list without notifying observers, so the caller refreshes the attached view.
     */
    public void setSchoolCircleList(List<SchoolCircleListModel> schoolCircleList) {
        this.mList = schoolCircleList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Null with no list; List.get throws for a bad index.
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and shift when posts are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row is inflated and searched for its seven child views; a recycled row reuses
        // the tagged ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_school_circle, null);
            viewHolder.iv_head = (RoundImageView) convertView.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_comment_number = (TextView) convertView.findViewById(R.id.tv_comment_number);
            viewHolder.gridViewPics = (NoScrollGridView) convertView.findViewById(R.id.gridViewPics);
            viewHolder.listViewComment = (NoScrollListView) convertView.findViewById(R.id.listViewComment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list widget asks only for positions below getCount, so the list is non-null by this
        // point.
        final SchoolCircleListModel model = mList.get(position);
        // placeholder takes a drawable resource id or a Drawable, so model.head has to be one of
        // those.
        Glide.with(mContext).load("").placeholder(model.head).into(viewHolder.iv_head);
        viewHolder.tv_name.setText(model.name);
        viewHolder.tv_content.setText(model.comment);
        viewHolder.tv_date.setText(model.date);
        // TextView.setText(int) treats an int as a string resource id, so the result depends on
        // commentNumber's declared type.
        viewHolder.tv_comment_number.setText(model.commentNumber);

        // A new adapter is made on each bind and replaces the one a recycled row had, so the grid
        // always shows this post's pictures.
        SchoolCirclePicListAdapter gridViewPicAdapter = new SchoolCirclePicListAdapter(mContext, model.pics);
        viewHolder.gridViewPics.setAdapter(gridViewPicAdapter);

        // Built fresh per bind for the same reason. The constructor accepts a null commentList,
        // which simply gives no comment rows.
        SchoolCircleCommentListAdapter commentListAdapter = new SchoolCircleCommentListAdapter(mContext, model.commentList);
        viewHolder.listViewComment.setAdapter(commentListAdapter);
        // Each bind sets a new listener, so a tap on a reused row reports the post it now
        // displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the child views, including the nested grid and list, so each bind reaches them without
     * findViewById.
     */
    class ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_date;
        private TextView tv_comment_number;
        private NoScrollGridView gridViewPics;
        private NoScrollListView listViewComment;
    }

    public interface ItemClickListener {
        void onItemClickListener(SchoolCircleListModel model);
    }
}
