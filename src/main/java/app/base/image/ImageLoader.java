/*
 * Loads image URLs into ImageViews through Glide, each call starting a request tied to the given
 * view. Callers share one instance from getInstance. display and loadImage only forward to load
 * and displayWithRadius, so a change to those two reaches every path.
 */
package app.base.image;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import f.p.a.util.DimenUtils;

/**
 * Glide wrapper used by the screens and bindings.
 */
public final class ImageLoader {

    /**
     * Built when the class is initialised, so getInstance needs no lock and every caller gets this
     * same object.
     */
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void display(String url, ImageView imageView) {
        load(url, imageView);
    }

    public void loadCircle(String url, ImageView imageView) {
        // circleCropTransform crops the image to a circle before it is shown.
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Centre-cropped, with corners of radiusDp dp.
     */
    public void displayWithRadius(String url, int radiusDp, ImageView imageView) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenUtils.dpToPx(radiusDp))))
                .into(imageView);
    }

    public void loadImage(String url, int radiusDp, @Nullable ImageView imageView) {
        displayWithRadius(url, radiusDp, imageView);
    }
}
