/*
 * Lists the user's travel wishes in a paged, pull-to-refresh list so that one can be picked and
 * returned to the caller. The page index is kept in the view model. Refresh resets it to 1 and
 * load-more increments it, and both then call loadWishes; loadData requests the current page when
 * the screen starts. Each emission of the wish live data stops the refresh and load-more
 * animations, clears the list when the page index is 1, and appends the page. Tapping a wish sets
 * RESULT_OK with its id and address and closes the screen.
 */
package com.solraro.yunyou.ui.friend;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.http.DataViewModel;

import app.base.ui.BaseActivity;
import app.databinding.BaseRefreshListBinding;
import app.databinding.WishInfoBaseBinding;

public final class TravelPlayActivity extends BaseActivity<DataViewModel, BaseRefreshListBinding> {

    public static final Launcher Launcher = new Launcher();

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_play;
    }

    public final BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishInfoBaseBinding>> wishAdapter =
            new BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishInfoBaseBinding>>(R.layout.layout_wish_item2, null) {
                @Override
                public void convert(BaseDataBindingHolder<WishInfoBaseBinding> holder, TravelWishInfo item) {
                    WishInfoBaseBinding binding = holder.getDataBinding();
                    if (binding != null) {
                        binding.setWishInfo(item);
                    }
                    holder.itemView.setOnClickListener(view -> {
                        Intent retIntent = new Intent();
                        // The "id" and "address" extras are what StoryActivity reads for request
                        // 1000.
                        retIntent.putExtra("id", item.getId());
                        retIntent.putExtra("address", item.getAddress());
                        TravelPlayActivity.this.setResult(Activity.RESULT_OK, retIntent);
                        TravelPlayActivity.this.finish();
                    });
                }
            };

    public final BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishInfoBaseBinding>> getWishAdapter() {
        return wishAdapter;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadWishes();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关联我的计划");
        BaseRefreshListBinding dataBinding = getDataBinding();
        dataBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.list.setAdapter(getWishAdapter());
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getViewModel().setPageIndex(1);
                getViewModel().loadWishes();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getViewModel().setPageIndex(getViewModel().getPageIndex() + 1);
                getViewModel().loadWishes();
            }
        });
        getViewModel().getWishLiveData().observe(this, list -> {
            // Called on every emission, so both the refresh and the load-more spinners stop.
            finishRefreshAndLoad(getDataBinding().refreshLayout);
            // Page 1 replaces the list and later pages append. For example, a refresh sets the
            // index to 1, so the list is cleared and then filled; load-more sets it to 2, so rows
            // are only added.
            if (getViewModel().getPageIndex() == 1) {
                getWishAdapter().getData().clear();
            }
            getWishAdapter().addData(list);
        });
    }

    public static final class Launcher {

        public final void start(AppCompatActivity context) {
            // Request code 1000 is what StoryActivity's onActivityResult matches to read the
            // chosen plan.
            context.startActivityForResult(new Intent(context, TravelPlayActivity.class), 1000);
        }

    }

}
