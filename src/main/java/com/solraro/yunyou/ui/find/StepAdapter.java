/*
 * Binds each TravelStep to a travel-step row through data binding. It shows the step's picture
 * with 4-unit rounded corners and hides the picture view when the step has no image path.
 */
package com.solraro.yunyou.ui.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelStep;

import app.base.image.ImageLoader;
import app.databinding.StepItemBaseBinding;

public final class StepAdapter extends BaseQuickAdapter<TravelStep, BaseDataBindingHolder<StepItemBaseBinding>> {

    public StepAdapter() {
        // Starts with no data; the owning screen supplies the list later.
        super(R.layout.layout_travel_step2, null);
    }

    @Override
    public void convert(BaseDataBindingHolder<StepItemBaseBinding> holder, TravelStep item) {
        StepItemBaseBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setStep(item);
        }
        ImageView stepImg = (ImageView) holder.getView(R.id.iv_step_image);
        // Rows are recycled, so visibility is set in both branches; otherwise a reused row would
        // keep the visibility of the step it showed before.
        if (TextUtils.isEmpty(item.getTravelimgpath())) {
            stepImg.setVisibility(View.GONE);
        } else {
            stepImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithRadius(item.getTravelimgpath(), 4, stepImg);
        }
    }

}
