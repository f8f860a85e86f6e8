/*
 * Adapts Glide to the picture selector's ImageEngine interface, so the selector can draw its
 * images through Glide. Each load starts with Glide.with(context), which ties the request to that
 * context's lifecycle, and no size, placeholder or transform options are set.
 */
package app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;

/**
 * 描述：Glide加载图片
 */

public class GlideImageLoader implements ImageEngine {

    /**
     * Every method with a body passes url through the same chain into imageView. loadAsGifImage and
     * loadGridImage leave imageView untouched.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // longImageView and callback are ignored. The callback is never invoked, and the image
        // goes into the plain imageView.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {

    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {

    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

}
