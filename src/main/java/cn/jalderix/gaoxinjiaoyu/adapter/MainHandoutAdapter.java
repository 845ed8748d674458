/*
 * Lists GxHandout entries, each row showing the handout's title and the first of its images loaded
 * by Glide. The owner sets the list and an optional click callback. getView binds the handout at
 * the given position and passes it to the callback when the row is tapped.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxHandout;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

// 宣传单page适配器
public class MainHandoutAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<GxHandout> handouts = null;
    private ItemClickListener itemClickListener;

    public MainHandoutAdapter(Context context) {
        this.context = context;
    }

    public void setHandouts(List<GxHandout> list) {
        handouts = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return handouts == null ? 0 : handouts.size();
    }

    @Override
    public Object getItem(int position) {
        return handouts == null ? null : handouts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the handout, not the position; with no list it is 0.
        return handouts == null ? 0 : handouts.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_fragment_image_text, parent,
                    false);
        }
        final GxHandout handout = handouts.get(position);
        // No load starts for a null or empty image path; any pending load is cleared and the
        // placeholder is shown in that case.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
        if(handout.getImage()!=null&&!handout.getImage().isEmpty()) {
            // only the first of several comma-separated images is shown
            String imgPath = handout.getImage();
            // For example, an image value of "a.jpg,b.jpg" becomes "a.jpg"; a value without a
            // comma is used whole.
            if(handout.getImage().indexOf(",")>=0) {
                imgPath = handout.getImage().substring(0, handout.getImage().indexOf(","));
            }
            // The URL is the shared image_url prefix plus the chosen path, with a placeholder
            // until it loads and the original source cached on disk.
            Glide.with(context)
                    .load(HWCommon.image_url + imgPath)
                    .placeholder(R.drawable.icon_detail_null)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        } else {
            // Clearing matters because the row may be recycled: a load started for the handout it
            // showed before could otherwise finish later and replace the placeholder.
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.icon_detail_null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(handout.getTitle());
        // The listener is set again on every bind so a reused row reports the handout now in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(handout);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClickListener(GxHandout handout);
    }

}
