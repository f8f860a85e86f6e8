/*
 * Implements the picture selector's ImageEngine with Glide and exposes one lazily created shared
 * instance, which ProfileFragment passes to the selector. Plain loads go straight into the
 * ImageView and GIFs are decoded as animations. Grid cells get a fixed-size cropped thumbnail with
 * a placeholder and a cross-fade, and folder covers get a small cropped bitmap with rounded
 * corners. Glide.with(context) ties each request to that context's lifecycle.
 */
package app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.solraro.yunyou.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * 描述：Glide加载图片
 */
public class PictureImageLoader implements ImageEngine {
    public static PictureImageLoader instance;

    /**
     * Double-checked creation: the first check skips locking once the instance exists. The second
     * check, made under the lock, stops two threads that both saw null from each creating an
     * instance. The lock is GlideImageLoader.class, so it is shared with any code that
     * synchronizes on that class.
     */
    public static PictureImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new PictureImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // longImageView and callback are not used, and the callback is never invoked.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif makes Glide decode the resource as an animated GIF drawable instead of a still
        // image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // With cross-fade enabled, the placeholder fades out while the loaded image fades in,
        // instead of the image being drawn over it.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // override(200, 200) fixes the decode size whatever the cell's measured size is, and
        // centerCrop fills that square by trimming the longer side.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder)
                )
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .into(imageView);
    }


    /**
     * sizeMultiplier(0.5f) scales the 180 by 180 override, so the bitmap is actually decoded at 90
     * by 90 pixels.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {

        // This loads a 180 by 180 bitmap with the placeholder. It overrides setResource so that the
        // bitmap is wrapped in a drawable with corner radius 8f before being set on imageView.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Because setResource is replaced, BitmapImageViewTarget does not set the
                        // raw bitmap itself, and the view only shows the rounded drawable once
                        // loading ends.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // RoundedBitmapDrawable takes the radius in pixels, not dp, so the
                        // rounding looks smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(8f);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

}
