/*
 * Lists job postings (GxRecruit) in an Android list. The caller gives the adapter a list through
 * setRecruitList and can register an ItemClickListener. getCount and getItem read that list.
 * getView binds the job title, a formatted creation date, experience, education, company, salary
 * and work place into a recycled row, and hands the tapped row's GxRecruit to the listener.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.GxRecruit;

import java.util.List;

public class RecruitListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference; null means zero rows.
     */
    private List<GxRecruit> mRecruitList;
    private ItemClickListener itemClickListener;

    public RecruitListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list without notifying observers, so the caller must refresh an attached list
     * itself.
     */
    public void setRecruitList(List<GxRecruit> recruitList) {
        this.mRecruitList = recruitList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mRecruitList == null ? 0 : mRecruitList.size();
    }

    @Override
    public Object getItem(int i) {
        // Yields null with no list; otherwise List.get throws for an out-of-range index.
        return mRecruitList == null ? null : mRecruitList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions and are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row is inflated from item_recruit_list; the ViewHolder tag keeps the child
        // lookups for reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_recruit_list, null);
            viewHolder.tv_job_name = (TextView) convertView.findViewById(R.id.tv_job_name);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_experience = (TextView) convertView.findViewById(R.id.tv_experience);
            viewHolder.tv_diploma = (TextView) convertView.findViewById(R.id.tv_diploma);
            viewHolder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            viewHolder.tv_salary = (TextView) convertView.findViewById(R.id.tv_salary);
            viewHolder.tv_work_area = (TextView) convertView.findViewById(R.id.tv_work_area);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Safe to index without a null check, because positions come from the list widget and stay
        // below getCount.
        final GxRecruit model = mRecruitList.get(position);
        // String.valueOf turns whatever getCreatetime returns into text, and
        // DateTimeUtil.getShortStrTime formats that text for the date field.
        String data = DateTimeUtil.getShortStrTime(String.valueOf(model.getCreatetime()));
        viewHolder.tv_job_name.setText(model.getJob());
        viewHolder.tv_date.setText(data);
        viewHolder.tv_experience.setText(model.getExperience());
        viewHolder.tv_diploma.setText(model.getEducation());
        viewHolder.tv_company.setText(model.getCompany());
        // Prefixes "Salary:" and "Work place:"; a null value appears as "null" after the label,
        // e.g. "薪资：null".
        viewHolder.tv_salary.setText("薪资：" + model.getSalary());
        viewHolder.tv_work_area.setText("工作地点：" + model.getPlace());
        // Rebinding replaces the listener, so taps on a reused view deliver the GxRecruit now
        // bound to it rather than the one bound earlier.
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
     * One holder per inflated row, kept in the view tag between binds.
     */
    class ViewHolder {
        private TextView tv_job_name;
        private TextView tv_date;
        private TextView tv_experience;
        private TextView tv_diploma;
        private TextView tv_company;
        private TextView tv_salary;
        private TextView tv_work_area;
    }

    public interface ItemClickListener {
        void onItemClickListener(GxRecruit model);
    }
}
