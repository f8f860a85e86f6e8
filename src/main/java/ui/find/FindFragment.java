/*
 * Shows a paged list of TravelWishInfo items from DataViewModel, with a toolbar menu that opens
 * the write screen. initData wires the adapter, the refresh and load-more listeners, the list
 * observer and an "update" bus listener, and lazyLoad makes the first request. Every request goes
 * through the view model's page index. The listeners set the index and call loadWishes, and the
 * observer reads the same index to decide whether the result replaces or extends the list.
 */
package ui.find;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.find.WishDetailActivity;
import com.solraro.yunyou.ui.find.WriteWishActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.ui.BaseFragment;
import app.databinding.RefreshListBaseBinding;
import app.databinding.WishDetailBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * 功能描述：计划
 */
public final class FindFragment extends BaseFragment<DataViewModel, RefreshListBaseBinding> {

    public static final Factory Companion = new Factory();
    public static final Factory factory = Companion;

    /**
     * Stays empty until the observer adds pages. Each row binds its item when the holder has a
     * binding and opens the detail screen on tap.
     */
    public final BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishDetailBaseBinding>> wishAdapter = new BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishDetailBaseBinding>>(R.layout.layout_wish_item,

            null) {
        @Override
        public void convert(BaseDataBindingHolder<WishDetailBaseBinding> holder, TravelWishInfo item) {
            WishDetailBaseBinding binding = holder.getDataBinding();
            if (binding != null) {
                binding.setWishInfo(item);
            }
            holder.itemView.setOnClickListener(view -> {
                WishDetailActivity.Companion.start(contextOf(FindFragment.this), item);
            });
        }
    };

    public static final Context contextOf(FindFragment fragment) {
        return fragment.getHostContext();
    }

    public static final DataViewModel viewModelOf(FindFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);

        setTitle("计划");
        // Menu clicks come through a Kotlin Function1, which has to return Unit.INSTANCE.
        addMenuItems(R.layout.menu_wish, new Function1<Integer, Unit>() {
            public void onMenuClick(int menuId) {
                WriteWishActivity.Companion.start(contextOf(FindFragment.this));
            }

            @Override
            public Unit invoke(Integer menuId) {
                // The menu id is unboxed but never used, so every entry in the menu
                // opens the write screen.
                onMenuClick(menuId);
                return Unit.INSTANCE;
            }
        });

        RefreshListBaseBinding binding = getDataBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        binding.recyclerView.setAdapter(getWishAdapter());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the observer clear the list before
                // adding the result.
                viewModelOf(FindFragment.this).setPageIndex(1);
                viewModelOf(FindFragment.this).loadWishes();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                DataViewModel model = viewModelOf(FindFragment.this);
                // Load more moves to the next page. For example, from page 2 it requests page 3,
                // and that result is appended.
                model.setPageIndex(model.getPageIndex() + 1);
                viewModelOf(FindFragment.this).loadWishes();
            }
        });

        getViewModel().getWishLiveData().observe(this, (List<TravelWishInfo> it) -> {
            SmartRefreshLayout smartRefreshLayout = getDataBinding().refreshLayout;
            // Runs on every result before the list changes, whichever listener started the
            // request.
            finishRefreshAndLoad(smartRefreshLayout);
            // Page 1 replaces the data, because the backing list is cleared before addData. For
            // example, 10 old rows plus a new page of 10 leave 10 rows, while the same page as
            // page 2 would leave 20.
            if (getViewModel().getPageIndex() == 1) {

                getWishAdapter().getData().clear();
            }
            getWishAdapter().addData( it);
        });

        // Reloads from the first page, so the list is cleared and a new plan shows on top.
        LiveDataBus.getInstance().with("update").observe(this, next -> {
            getViewModel().setPageIndex(1);
            getViewModel().loadWishes();
        });
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first load uses the view model's current page index without resetting it.
        getViewModel().loadWishes();

    }

    public static final class Factory {

        public Factory() {
        }

        public final FindFragment create() {
            return new FindFragment();
        }
    }

    public final BaseQuickAdapter<TravelWishInfo, BaseDataBindingHolder<WishDetailBaseBinding>> getWishAdapter() {
        return wishAdapter;
    }
}
