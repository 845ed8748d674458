/*
 * Lists schools for student recruitment, with a name, a "From:" category line and a short
 * description in each row. The caller sets the data with setRecruitStudentList and may add an
 * ItemClickListener. getView recycles rows through a tagged ViewHolder, fills them from the list,
 * and passes the tapped RecruitStudentListModel to the listener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;

import java.util.List;

public class RecruitStudentListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller; a null list is reported as zero rows.
     */
    private List<RecruitStudentListModel> mRecruitStudentList;
    private ItemClickListener itemClickListener;

    public RecruitStudentListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged; the caller refreshes the view.
     */
    public void setRecruitStudentList(List<RecruitStudentListModel> recruitStudentList) {
        this.mRecruitStudentList = recruitStudentList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mRecruitStudentList == null ? 0 : mRecruitStudentList.size();
    }

    @Override
    public Object getItem(int i) {
        // Null when no list is set; out-of-range indexes throw from List.get.
        return mRecruitStudentList == null ? null : mRecruitStudentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position-based ids, so they change whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates item_recruit_student and looks up its three text views only once per new row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_recruit_student, null);
            viewHolder.tv_school_name = (TextView) convertView.findViewById(R.id.tv_school_name);
            viewHolder.tv_source = (TextView) convertView.findViewById(R.id.tv_source);
            viewHolder.tv_brief = (TextView) convertView.findViewById(R.id.tv_brief);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list widget requests only positions below getCount, so a null list never reaches
        // this line.
        final RecruitStudentListModel model = mRecruitStudentList.get(position);
        viewHolder.tv_school_name.setText(model.name);
        // Concatenation means a null category_name shows as "来自：null" ("From: null").
        viewHolder.tv_source.setText("来自：" + model.category_name);
        viewHolder.tv_brief.setText(model.desc);
        // Set on each bind so the callback carries the model of the row currently shown.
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

    class ViewHolder {
        private TextView tv_school_name;
        private TextView tv_source;
        private TextView tv_brief;
    }

    public interface ItemClickListener {
        void onItemClickListener(RecruitStudentListModel model);
    }
}
