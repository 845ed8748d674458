/*
 * Lists video categories with BaseQuickAdapter, showing each one's title and a duration. The title
 * is coloured blue when the category is chosen and black otherwise. A tap anywhere on the row
 * reports the category to the OnVideoChoosedListener passed to the constructor.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoCategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

   private OnVideoChoosedListener listener;

    public VideoCategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data, OnVideoChoosedListener listener) {
        super(layoutResId, data);
        this.listener = listener;

    }

    @Override
    protected void convert(BaseViewHolder helper,final CategoryEntity item) {

        TextView mCategoryLabel = (TextView) helper.getView(R.id.mCategoryLabel);
        TextView mTimeLabel = (TextView) helper.getView(R.id.mTimeLabel);

        mCategoryLabel.setText(item.title);
        // The colour is chosen from isChoosed on each bind, so the row shows a new state only
        // after it is bound again.
        mCategoryLabel.setTextColor(mContext.getResources().getColor(item.isChoosed()?R.color.flash_blue:R.color.flash_black));
        mTimeLabel.setText(getTime(item.duration));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoChoosed(item);
            }
        });

    }

    // formats a duration in seconds as m:ss
    private String getTime(long count){
        String time = "";
        // Under a minute the minutes are a fixed "00", so 5 gives "00:05" and 45 gives "00:45".
        if(count<60){
            if(count<10){
                time = "00:0"+count;
            }else{
                time = "00:"+count;
            }
        }else{
            // From one minute up, the minutes are not padded and never roll over into hours. For
            // example, 125 gives 2 and 5, so "2:05", and 3725 gives "62:05".
            long minute = count/60;
            long second = count%60;
            if(second<10){
                time = minute+":0"+second;
            }else{
                time = minute+":"+second;
            }
        }
        return time;
    }

    public interface OnVideoChoosedListener{
        void onVideoChoosed(CategoryEntity categoryEntity);
    }
}
