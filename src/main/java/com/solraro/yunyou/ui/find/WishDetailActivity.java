/*
 * Shows one travel wish passed in the launching intent. The wish is bound to the layout, and its
 * steps are listed with StepAdapter in a vertical list. initView reads the "travel" parcelable
 * extra that the launcher writes and fails at once if it is absent. Companion refers to the same
 * object as Launcher, so both names start the screen the same way.
 */
package com.solraro.yunyou.ui.find;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelStep;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.http.DataViewModel;

import app.base.ui.BaseActivity;
import app.databinding.BaseWishBinding;
import app.databinding.StepItemBaseBinding;

import java.util.Objects;

public final class WishDetailActivity extends BaseActivity<DataViewModel, BaseWishBinding> {

    public static final Launcher Launcher = new Launcher();
    public static final Launcher Companion = Launcher;

    public TravelWishInfo wish;

    public BaseQuickAdapter<TravelStep, BaseDataBindingHolder<StepItemBaseBinding>> stepAdapter = new StepAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_detail;
    }

    public final BaseQuickAdapter<TravelStep, BaseDataBindingHolder<StepItemBaseBinding>> getStepAdapter() {
        return stepAdapter;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("心愿详情");

        // Must run before the binding and adapter calls below, which all read wish. A missing
        // extra throws NullPointerException here.
        wish = Objects.requireNonNull((TravelWishInfo) getIntent().getParcelableExtra("travel"));
        BaseWishBinding dataBinding = getDataBinding();
        dataBinding.setTravelWish(wish);
        dataBinding.wishList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.wishList.setAdapter(getStepAdapter());
        // Replaces the adapter's data with the wish's steps and refreshes the list.
        getStepAdapter().setNewInstance(wish.getSteps());
    }

    public static final class Launcher {
        public final void start(Context context, TravelWishInfo travel) {
            Intent intent = new Intent(context, WishDetailActivity.class);
            intent.putExtra("travel", travel);
            context.startActivity(intent);
        }
    }

}
