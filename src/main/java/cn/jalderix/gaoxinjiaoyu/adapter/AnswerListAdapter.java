/*
 * Lists answers as rows with nickname, content, formatted time and avatar, built from
 * AnswerListEntity items that can be passed at construction or replaced later through the setter.
 * Rows use the holder pattern: the first inflation finds the child views and stores them in the
 * view's tag, and later reuse reads them back. A tap on a row hands that row's entity to the
 * optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.AnswerListEntity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.List;

public class AnswerListAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    /**
     * Only replaces the backing list reference; the caller must call notifyDataSetChanged for the
     * list to redraw.
     */
    public void setmAnswerListEntities(List<AnswerListEntity> answerListEntities) {
        this.mAnswerListEntities = answerListEntities;
    }

    private List<AnswerListEntity> mAnswerListEntities;

    public AnswerListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public AnswerListAdapter(Context context, List<AnswerListEntity> answerListEntities) {
        this.mContext = context;
        this.mAnswerListEntities = answerListEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getView from being called before any data
        // is set.
        return null == mAnswerListEntities ? 0 : (mAnswerListEntities.size());
    }

    @Override
    public Object getItem(int position) {
        return null == mAnswerListEntities ? null : (mAnswerListEntities.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnswerListEntity answerListEntity;
        ViewHolder viewHolder = null;

        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_answer_list, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
         answerListEntity = mAnswerListEntities.get(position);
        viewHolder.tv_name.setText(answerListEntity.nickname);
        viewHolder.tv_answer.setText(answerListEntity.content);
        viewHolder.tv_time.setText(DateTimeUtil.getTimes(answerListEntity.createtime));
        // The avatar path is appended to the HWCommon.image_url prefix, and the touxiang drawable
        // shows while loading and when the load fails.
        Glide.with(mContext).load(HWCommon.image_url+answerListEntity.head).placeholder(R.drawable.touxiang)
                .error(R.drawable.touxiang).into(viewHolder.iv_head);
        // A new listener is set on every bind so a recycled row reports the entity it now shows,
        // not the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(answerListEntity);
                }
            }
        });

        return convertView;
    }


    class ViewHolder {
        private TextView tv_name;
        private TextView tv_answer;
        private TextView tv_time;
        private ImageView iv_head;
    }

    /**
     * Row-tap callback; it receives the bound entity and fires only once a listener has been set.
     */
    public interface ItemClickListener {
        void onItemClickListener(AnswerListEntity  answerListEntity);
    }
}
