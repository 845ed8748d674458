/*
 * Renders QuestionListEntity rows with title, creation time and view count, and caches the three
 * text views in a ViewHolder stored as the row's tag. A null list gives zero rows and null items.
 * Taps hand the row's entity, not its index, to an optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;

import java.util.List;

/**
 * List of questions: title, date and views. setmQuestionList only replaces the reference, so
 * callers must call notifyDataSetChanged to redraw.
 */
public class QuestionIndexAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<QuestionListEntity> mQuestionList;
    private ItemClickListener itemClickListener;

    public QuestionIndexAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setmQuestionList(List<QuestionListEntity> questionList) {
        this.mQuestionList = questionList;
    }

    @Override
    public int getCount() {
        return null == mQuestionList ? 0 : (mQuestionList.size());
    }

    @Override
    public Object getItem(int position) {
        return null == mQuestionList ? null : (mQuestionList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the XML root's layout params are not applied. The holder
            // is filled once here and reused whenever the row is recycled.
            convertView = View.inflate(mContext, R.layout.item_question_index, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_views = (TextView) convertView.findViewById(R.id.tv_views);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final QuestionListEntity entity = mQuestionList.get(position);
        viewHolder.tv_title.setText(entity.title);
        // createtime is in seconds. getTimes multiplies it by 1000L and formats it as yyyy-MM-dd
        // HH:mm.
        viewHolder.tv_time.setText(DateTimeUtil.getTimes(entity.createtime));
        // Appends 人浏览 to the count, so 12 shows as 12人浏览.
        viewHolder.tv_views.setText(entity.views + "人浏览");
        // Set on each bind because convertView is recycled. The final entity captured here belongs
        // to this position, so a reused row never reports an older item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set after the list is shown. A
                // null listener means taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(entity);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_views;
    }

    public interface ItemClickListener {
        void onItemClickListener(QuestionListEntity questionListEntity);
    }
}
