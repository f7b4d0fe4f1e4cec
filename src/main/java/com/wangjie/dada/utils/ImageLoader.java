/*
 * Data-binding adapters for ImageView. setLacSrc shows a local drawable by resource id, and setUrl
 * loads a URL through Glide's generated API using the view's context.
 */
package com.wangjie.dada.utils;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.wangjie.dada.GlideApp;

public class ImageLoader {

    @BindingAdapter(value = "setLacSrc")
    public static void load(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = "setUrl")
    public static void load(ImageView imageView, String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
