/*
 * Shows the home screen: a banner, a two-row horizontal grid of travel entries and a tabbed pager
 * of child lists, each filled by LiveData from DataViewModel. initData wires the views and
 * registers one observer per LiveData, and lazyLoad asks the view model for two travel lists and
 * the tab list. Each observer then fills its own view when data arrives. Pull-down refresh is
 * handed to the child on the current tab.
 */
package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.solraro.yunyou.R;
import com.solraro.yunyou.adapter.FragPagerAdapter;
import com.solraro.yunyou.bean.HomeTabBean;
import com.solraro.yunyou.bean.TravelInfoBean;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.home.TravelDetailActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.base.ui.BaseFragment;
import app.base.image.ImageLoader;
import app.databinding.FragmentHomeBinding;
import app.databinding.TravelItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页
 */
public final class HomeFragment extends BaseFragment<DataViewModel, FragmentHomeBinding> {

    public static final Factory Companion = new Factory();
    public static final Factory factory = Companion;

    /**
     * The tab observer rebuilds both lists together, so the child at index i matches title i and
     * pager position i; the refresh listener relies on that.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Starts with no data until setList from the travel list observer fills it. Each cell binds
     * its item when a binding exists and opens the detail screen on tap.
     */
    public final BaseQuickAdapter<TravelInfoBean, BaseDataBindingHolder<TravelItemBaseBinding>> iconAdapter = new BaseQuickAdapter<TravelInfoBean, BaseDataBindingHolder<TravelItemBaseBinding>>(R.layout.layout_home_icon_item,

            null) {
        @Override
        public void convert(BaseDataBindingHolder<TravelItemBaseBinding> holder, TravelInfoBean item) {
            TravelItemBaseBinding binding = holder.getDataBinding();
            if (binding != null) {
                binding.setTravelInfo(item);
            }
            holder.itemView.setOnClickListener(view -> {
                TravelDetailActivity.Companion.start(contextOf(HomeFragment.this), item);
            });
        }
    };

    public static final Context contextOf(HomeFragment fragment) {
        return fragment.getHostContext();
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);

        setTitle("首页");

        FragmentHomeBinding binding = getDataBinding();

        // Two rows scrolling sideways, so items fill a column of two before moving right.
        binding.iconRecyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), 2, RecyclerView.HORIZONTAL, false));
        binding.iconRecyclerView.setAdapter(getIconAdapter());
        // Load more is off, so only a pull-down refresh reaches the listener below.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> {
            // Refresh goes to the child on the current tab, looked up in fragments by pager
            // position, and only a HomeChildFragment is reloaded.
            // Before any tab has arrived, or with none, the refresh just ends.
            Fragment current = fragments.isEmpty() ? null : fragments.get(binding.viewPager.getCurrentItem());
            if (current instanceof HomeChildFragment) {
                ((HomeChildFragment) current).reload();
            } else {
                binding.refreshLayout.finishRefresh();
            }
        });

        getViewModel().getSecondTravelListLiveData().observe(this, data -> {
            // Each emission replaces the banner adapter. Each slide loads its image by URL and
            // opens the detail screen for its item on tap.
            binding.banner.setAdapter(new BannerImageAdapter<TravelInfoBean>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, TravelInfoBean item, int position, int size) {
                    ImageLoader.getInstance().load(item.getUrl(), holder.imageView);
                    holder.imageView.setOnClickListener(view -> {
                        TravelDetailActivity.Companion.start(contextOf(HomeFragment.this), item);
                    });
                }
            });
            // This runs on every emission, so each banner update also re-registers the lifecycle
            // observer and sets a new CircleIndicator.
            binding.banner.addBannerLifecycleObserver(this);
            binding.banner.setIndicator(new CircleIndicator(getHostContext()));

        });
        getViewModel().getTravelListLiveData().observe(this, data -> {
            getIconAdapter().setList(data);

        });
        // Clears and refills both lists so titles and children stay index-aligned. For example,
        // tabs A and B give titles [A, B] and children built from A's and B's ids.
        getViewModel().getHomeTabLiveData().observe(this, data -> {
            tabTitles.clear();
            fragments.clear();
            for (HomeTabBean item : data) {
                tabTitles.add(item.getName());
                fragments.add(HomeChildFragment.Companion.newInstance(item.getId()));
            }
            // A new adapter is set for every tab list, and the pager goes back to the first tab.
            FragPagerAdapter adapter = new FragPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(0);
            // The limit equals the tab count, so no tab's child is ever beyond it. With 5 tabs the
            // limit is 5, while at most 4 pages can be off screen.
            binding.viewPager.setOffscreenPageLimit(tabTitles.size());
            //将TabLayout和ViewPager关联起来
            binding.tabLayout.setupWithViewPager(binding.viewPager);

        });

    }


    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public static final class Factory {

        public Factory() {
        }

        public final HomeFragment create() {
            return new HomeFragment();
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Starts the requests whose results arrive through the observers registered in initData.
        getViewModel().loadTravelLists(1);
        getViewModel().loadTravelLists(2);
        getViewModel().loadHomeTabs();

    }

    /**
     * Ends the refresh left open when the listener hands off to HomeChildFragment.reload instead
     * of finishing it.
     */
    public final void finishRefresh() {
        getDataBinding().refreshLayout.finishRefresh();
    }

    public final List<Fragment> getFragments() {
        return fragments;
    }

    public final BaseQuickAdapter<TravelInfoBean, BaseDataBindingHolder<TravelItemBaseBinding>> getIconAdapter() {
        return iconAdapter;
    }

    public final List<String> getTabTitles() {
        return tabTitles;
    }
}
