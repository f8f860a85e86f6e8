/*
 * Keeps BigImageViewActivity's page indicator in step with its pager by writing a 1-based
 * "position/total" each time a page is selected.
 */
package com.solraro.yunyou.ui.common;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.BaseBannerBinding;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final BaseBannerBinding binding;
    public final BigImageViewActivity activity;

    public PageChangeCallback(BaseBannerBinding binding, BigImageViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions are 0-based, so selecting the third of five pages (position 2) shows "3/5".
        binding.indicator.setText(position + 1 + "/" + activity.getUrls().size());
    }
}
