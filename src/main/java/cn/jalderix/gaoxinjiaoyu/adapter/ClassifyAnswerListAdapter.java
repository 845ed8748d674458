/*
 * Displays classification rows, each an icon and a title from a ClassifyAnswerModel, for a list
 * supplied through setClassifyAnswerList. Child views are looked up once per inflated row and
 * cached in the row's tag, and a tap passes the row's model to the optional ItemClickListener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.ClassifyAnswerModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class ClassifyAnswerListAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<ClassifyAnswerModel> mList;

    public ClassifyAnswerListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    /**
     * Stores the list reference only; call notifyDataSetChanged afterwards so the list view asks
     * again for the count and rows.
     */
    public void setClassifyAnswerList(List<ClassifyAnswerModel> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView never indexes a missing list.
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
        final ClassifyAnswerModel model;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_classify_answer, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        model = mList.get(position);
        // The icon field goes to Glide unchanged, with no placeholder image.
        Glide.with(mContext).load(model.icon).into(viewHolder.iv_icon);
        viewHolder.tv_title.setText(model.title);
        // Set on every bind so that a reused row clicks through to the model it now shows.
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
        private ImageView iv_icon;
        private TextView tv_title;
    }

    /**
     * Tap callback; nothing is sent while no listener is registered.
     */
    public interface ItemClickListener {
        void onItemClickListener(ClassifyAnswerModel model);
    }
}
