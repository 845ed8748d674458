/*
 * Lets the banner widget show each page's image by having Glide load the given path into that
 * page's ImageView.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
