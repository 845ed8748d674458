/*
 * Displays GxBanner entries in an AdapterView, each row an image loaded by Glide plus a title. The
 * owner sets the banner list and an optional click callback. Every getView binds the banner at
 * that position and routes a tap on the row to the callback with that banner.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MainAdItemAdapter extends android.widget.BaseAdapter {

    private Context context;

    private List<GxBanner> banners = null;

    private ItemClickListener itemClickListener;

    public MainAdItemAdapter(Context context) {
        this.context = context;
    }

    public void setEntityList(List<GxBanner> list) {
        banners = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public Object getItem(int position) {
        return banners == null ? null : banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the banner's own id rather than its position; a null list yields 0.
        return banners == null ? 0 : banners.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout's own size
            // attributes while letting the AdapterView add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_fragment_image_text, parent,
                    false);
        }
        final GxBanner model = banners.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
        String imgPath = model.getImage();
        // The placeholder shows until the load finishes; SOURCE caches the downloaded original on
        // disk, not resized copies.
        Glide.with(context)
                .load(HWCommon.image_url + imgPath)
                .placeholder(R.drawable.icon_detail_null)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(model.getTitle());
        // The listener is set again on each bind so a recycled row passes the banner it now shows.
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

    public interface ItemClickListener {
        void onItemClickListener(GxBanner ad);
    }

}
