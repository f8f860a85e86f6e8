/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, with one
 * BigImageFragment per page, a back button and a "current/total" page indicator. The URL list is
 * read lazily from the "urls" extra, which the launcher writes; if the extra is absent, the first
 * access throws. PageChangeCallback keeps the indicator in step as pages change, and initView sets
 * its starting text for the first page.
 */
package com.solraro.yunyou.ui.common;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.ui.BaseActivity;
import app.databinding.BaseBannerBinding;
import app.ui.photo.BigImageFragment;

import com.solraro.yunyou.R;
import com.solraro.yunyou.http.DataViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Objects;

public final class BigImageViewActivity extends BaseActivity<DataViewModel, BaseBannerBinding> {

    public static final Launcher Launcher = new Launcher();

    /**
     * Read on first use and then cached, so every later call returns the same list. A missing
     * "urls" extra makes that first call throw NullPointerException.
     */
    public final Lazy<ArrayList<String>> urls = LazyKt.lazy(
            () -> Objects.requireNonNull(getIntent().getStringArrayListExtra("urls")));

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_view;
    }

    public final ArrayList<String> getUrls() {
        return urls.getValue();
    }

    @Override
    public void initView() {
        super.initView();
        BaseBannerBinding dataBinding = getDataBinding();
        dataBinding.back.setOnClickListener(view -> finish());
        dataBinding.pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {

            @Override
            public int getItemCount() {
                return getUrls().size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Each page gets its own fragment built from the URL at that position, so the page
                // count and the URLs shown always come from the same list.
                return BigImageFragment.Companion.newInstance(getUrls().get(position));
            }

        });

        // Shows "1/N" before any page-change callback fires; with an empty list this reads "1/0".
        dataBinding.indicator.setText("1/" + getUrls().size());
        dataBinding.pager.registerOnPageChangeCallback(new PageChangeCallback(dataBinding, this));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public static final class Launcher {
        public final void start(Context context, ArrayList<String> urls) {
            Intent intent = new Intent(context, BigImageViewActivity.class);
            intent.putExtra("urls", urls);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, ArrayList<String> urls) {
        Launcher.start(context, urls);
    }
}
