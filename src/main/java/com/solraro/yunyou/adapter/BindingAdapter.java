package com.solraro.yunyou.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class BindingAdapter {
    public static final BindingAdapter INSTANCE = new BindingAdapter();

    private BindingAdapter() {
    }

    /**
     * Picks one loader: round takes precedence over placeHolder, and a placeHolder of zero or less
     * loads square; a positive one is a corner radius in dp, not a drawable. url must not be null.
     */
    public static final void bindImageUrl(ImageView imageView, String url, boolean round, int placeHolder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        if (round) {
            ImageLoader.getInstance().loadCircle(url, imageView);
        } else if (placeHolder > 0) {
            ImageLoader.getInstance().displayWithRadius(url, placeHolder, imageView);
        } else {
            ImageLoader.getInstance().load(url, imageView);
        }
    }

    /**
     * Only ever adds the strike-through flag; hasLine false leaves the current paint flags as they
     * are.
     */
    public static final void textLineStyle(TextView tv, boolean hasLine) {
        Intrinsics.checkNotNullParameter(tv, "tv");
        if (hasLine) {
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
