/*
 * Shows job-seeker applications in an AdapterView, one row per GxJobApply. The owner supplies the
 * list with setJobWantedList and an optional callback with setItemClickListener. getView fills a
 * recycled or newly inflated row from the item at that position, and hands the item to the
 * callback when the row is tapped. Nothing here calls notifyDataSetChanged, so after replacing the
 * list the caller must do that for the view to refresh.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.model.GxJobApply;

import java.util.List;

public class JobWantedListAdapter extends android.widget.BaseAdapter {
    private Context mContext;

    private List<GxJobApply> mJobWantedList;

    private ItemClickListener itemClickListener;

    public JobWantedListAdapter(Context context) {
        this.mContext = context;
    }

    public void setJobWantedList(List<GxJobApply> list) {
        mJobWantedList = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows and getView is not reached
        // before a list is set.
        return mJobWantedList == null ? 0 : mJobWantedList.size();
    }

    @Override
    public Object getItem(int i) {
        return mJobWantedList == null ? null : mJobWantedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is kept in the view's tag so a recycled row skips the findViewById lookups.
        JobWantedListAdapter.ViewHolder holder = null;
        // view是空的
        if (view == null) {
            holder = new JobWantedListAdapter.ViewHolder();
            view = View.inflate(mContext, R.layout.item_job_wanted_list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_job_name);
            holder.tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            holder.tv_age = (TextView) view.findViewById(R.id.tv_age);
            holder.tv_diploma = (TextView) view.findViewById(R.id.tv_diploma);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_expected_position = (TextView) view.findViewById(R.id.tv_expected_position);
            holder.tv_expected_area = (TextView) view.findViewById(R.id.tv_expected_area);
            holder.tv_expected_salary = (TextView) view.findViewById(R.id.tv_expected_salary);
            view.setTag(holder);
        } else {
            holder = (JobWantedListAdapter.ViewHolder) view.getTag();
        }

        // The list is non-null here because getCount returned a size above zero.
        final GxJobApply model = mJobWantedList.get(i);
        holder.tv_name.setText(model.getName());
        holder.tv_sex.setText("");
        holder.tv_age.setText(model.getAge());
        holder.tv_diploma.setText(model.getEducation());
        // The creation time is turned into a string before getShortStrTime formats it, whatever
        // type getCreatetime returns.
        holder.tv_date.setText(DateTimeUtil.getShortStrTime(String.valueOf(model.getCreatetime())));
        holder.tv_expected_position.setText("期望职位：" + model.getJob());
        holder.tv_expected_area.setText("期望地点：" + model.getPlace());
        holder.tv_expected_salary.setText("期望薪资：" + model.getSalary());

        // A new listener is set on every bind so a recycled row reports the item it now shows, not
        // the one it was built for; with no callback set, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(model);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_sex;
        private TextView tv_age;
        private TextView tv_diploma;
        private TextView tv_date;
        private TextView tv_expected_position;
        private TextView tv_expected_area;
        private TextView tv_expected_salary;
    }

    public interface ItemClickListener {
        void onItemClickListener(GxJobApply jobWanted);
    }
}
