/*
 * Lists the majors a school offers, one row per MajorDetailSchoolMajorListModel, showing the major
 * name and a sign-up button. The owner sets the list and an optional click callback. A tap on the
 * sign-up button opens SignUpOnlineActivity_ directly from the adapter's context, while a tap
 * elsewhere on the row passes that row's model to the callback.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.education.SignUpOnlineActivity_;
import cn.jalderix.gaoxinjiaoyu.model.MajorDetailSchoolMajorListModel;

import java.util.List;

public class MajorDetailSchoolMajorListAdapter extends android.widget.BaseAdapter {
    private Context mContext;

    private List<MajorDetailSchoolMajorListModel> mRecruitStudentList;

    private ItemClickListener itemClickListener;

    public MajorDetailSchoolMajorListAdapter(Context context) {
        this.mContext = context;
    }

    public void setRecruitStudentList(List<MajorDetailSchoolMajorListModel> list) {
        mRecruitStudentList = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // No list means zero rows, so getView only runs once a list is set.
        return mRecruitStudentList == null ? 0 : mRecruitStudentList.size();
    }

    @Override
    public Object getItem(int i) {
        return mRecruitStudentList == null ? null : mRecruitStudentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // view是空的
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_major_detail_school_major, null);
            holder.tv_major_name = (TextView) view.findViewById(R.id.tv_major_name);
            holder.tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MajorDetailSchoolMajorListModel model = mRecruitStudentList.get(i);
        holder.tv_major_name.setText(model.majorName);
        // The intent carries no extras and does not depend on the row. Because the button has its
        // own click listener, taps on it go to it rather than to the row's listener below.
        holder.tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SignUpOnlineActivity_.class));
            }
        });

        // The listener is set on every bind so a recycled row passes the model it now shows;
        // nothing happens without a callback.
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
        private TextView tv_major_name;
        private TextView tv_sign_up;
    }

    public interface ItemClickListener {
        void onItemClickListener(MajorDetailSchoolMajorListModel majorDetail);
    }
}
