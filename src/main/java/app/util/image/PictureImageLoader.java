package app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import c.j.f.l.d_2;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.solraro.yunyou.R;

import f.e.a.c_2;
import f.e.a.r.f_2;
import f.k.a.a.f1.b_2;
import f.k.a.a.j1.e_2;

/**
 * 描述：Glide加载图片
 */
public class PictureImageLoader implements b_2 {
    /**
     * One shared instance is created on first use. The check is repeated inside the lock so that a
     * thread which waited on the lock does not replace an instance already built. Other code
     * locking on GlideImageLoader.class contends with this lock.
     */
    public static PictureImageLoader instance;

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
    public void a(Context context, String url, ImageView imageView) {
        c_2.t(context).u(url).x0(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, e_2 callback) {
        c_2.t(context).u(url).x0(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        c_2.t(context)
                .o()
                .B0(url)
                .x0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        // This loads a 200 by 200 image with the placeholder drawable shown first.
        f.e.a.r.k.a numberInstance = new f.e.a.r.k.a.a_2().b(true).a();
        c_2.t(context)
                .u(url)
                .X(200, 200)
                .c()
                .a(new f_2()
                        .Y(R.drawable.picture_image_placeholder)
                )
                .E0(f.e.a.n.p.e.c_2.f(numberInstance))
                .x0(imageView);
    }


    @Override
    public void e(Context context, String url, ImageView imageView) {

        // This loads a 180 by 180 bitmap with the placeholder. It overrides s so that the bitmap
        // is wrapped in a drawable with 8f passed to e before being set on imageView.
        c_2.t(context)
                .g()
                .B0(url)
                .X(180, 180)
                .c()
                .f0(0.5f)
                .a(new f_2()
                        .Y(R.drawable.picture_image_placeholder))
                .u0(new f.e.a.r.j.b_2(imageView) {
                    @Override
                    public void s(Bitmap resource) {
                        c.j.f.l.c_2 circularBitmapDrawable =
                                d_2.a(context.getResources(), resource);
                        circularBitmapDrawable.e(8f);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

}
