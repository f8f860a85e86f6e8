package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The views of the home tab: refresh layout, banner, icon grid, category tabs and their pager.
 * FragmentHomeBinding2 fills them from its slots; each is fixed by this constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final Banner banner;

  public final RecyclerView iconRecyclerView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, Banner banner, RecyclerView iconRecyclerView,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.banner = banner;
    this.iconRecyclerView = iconRecyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
