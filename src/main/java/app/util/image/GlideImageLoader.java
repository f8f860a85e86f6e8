package app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import f.e.a.c_2;
import f.k.a.a.f1.b_2;
import f.k.a.a.j1.e_2;

/**
 * 描述：Glide加载图片
 */

public class GlideImageLoader implements b_2 {

    /**
     * Every method with a body passes url through the same chain into imageView. c and d leave
     * imageView untouched.
     */
    @Override
    public void a(Context context, String url, ImageView imageView) {
        c_2.t(context).u(url).x0(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, e_2 callback) {
        c_2.t(context).u(url).x0(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {

    }

    @Override
    public void d(Context context, String url, ImageView imageView) {

    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        c_2.t(context).u(url).x0(imageView);
    }

}
