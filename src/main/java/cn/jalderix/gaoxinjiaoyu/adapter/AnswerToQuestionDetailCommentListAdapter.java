/*
 * Renders comment rows with avatar, name, age and content from QuestionDetailCommentListModel
 * items set through setCommentList, reusing row views through a ViewHolder kept in each view's
 * tag. getCount treats a missing list as empty, so getView only runs once a list is set, and each
 * row forwards its model to the optional ItemClickListener on tap.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.QuestionDetailCommentListModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class AnswerToQuestionDetailCommentListAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    /**
     * Only swaps the reference; notifyDataSetChanged must follow for the list to refresh.
     */
    public void setCommentList(List<QuestionDetailCommentListModel> commentList) {
        this.mList = commentList;
    }

    private List<QuestionDetailCommentListModel> mList;

    public AnswerToQuestionDetailCommentListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        return null == mList ? 0 : (mList.size());
    }

    @Override
    public Object getItem(int position) {
        return null == mList ? null : (mList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final QuestionDetailCommentListModel model;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_answer_to_question_detail_comment, null);
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        model = mList.get(position);
        // The head value goes to Glide unchanged, with no URL prefix and no placeholder or error
        // image.
        Glide.with(mContext).load(model.head).into(viewHolder.iv_head);
        viewHolder.tv_name.setText(model.name);
        // Concatenation turns age into a String, so setText always receives text; an int passed
        // directly would be taken as a string resource id.
        viewHolder.tv_age.setText(model.age+"");
        viewHolder.tv_content.setText(model.content);
        // Rebinding the listener on each call keeps a recycled row tied to the model it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return convertView;
    }


    class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_age;
        private TextView tv_content;
    }

    public interface ItemClickListener {
        void onItemClickListener(QuestionDetailCommentListModel model);
    }
}
