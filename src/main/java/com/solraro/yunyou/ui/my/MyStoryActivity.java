/*
 * Lists the signed-in user's travel stories page by page in a pull-to-refresh list. The page
 * number lives in the shared DataViewModel. initData loads for the stored user id, refresh resets
 * the page to 1, and load-more increments it before calling loadStories again. Each result arrives
 * through the story live data, whose observer stops the refresh or load animation, replaces the
 * list on page 1 and appends otherwise. The toolbar menu opens StoryActivity.
 */
package com.solraro.yunyou.ui.my;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.BaseActivity;
import app.databinding.ActivityMyStoryBinding;
import app.databinding.BaseTravelStoryBinding;
import app.manager.UserStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelStory;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.friend.StoryActivity;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyStoryActivity extends BaseActivity<DataViewModel, ActivityMyStoryBinding> {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MyStoryActivity.class);
      context.startActivity(intent);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_my_story;
  }

  /**
   * The adapter is created with the activity, so it exists before initView attaches it to the
   * RecyclerView and before the first result is appended.
   */
  public final BaseQuickAdapter<TravelStory, BaseDataBindingHolder<BaseTravelStoryBinding>> adapter = new StoryAdapter();

  public final BaseQuickAdapter<TravelStory, BaseDataBindingHolder<BaseTravelStoryBinding>> getAdapter() {
    return adapter;
  }

  @Override public void initData() {
    super.initData();
    // Loads with whatever page index the view model already holds; nothing here sets it to 1
    // first.
    getViewModel().loadStories(UserStorage.instance.getUserId());
  }

  @Override public void initView() {
    super.initView();
    setTitle("我的故事");
    addMenu(R.layout.menu_gushi, x -> {
      StoryActivity.Companion.start(getContext());
      return Unit.INSTANCE;
    });
    ActivityMyStoryBinding binding = getDataBinding();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(getAdapter());
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // The page is advanced before the request, so the observer sees a value other than 1 and
        // appends; from page 1 this requests page 2.
        getViewModel().setPageIndex(getViewModel().getPageIndex() + 1);
        // reload for the stored user id (userId 0 would list everyone's stories)
        getViewModel().loadStories(UserStorage.instance.getUserId());
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        getViewModel().setPageIndex(1);
        getViewModel().loadStories(UserStorage.instance.getUserId());
      }
    });
    getViewModel().getStoryLiveData().observe(this,it -> {
      SmartRefreshLayout refreshLayout = getDataBinding().refreshLayout;
      Intrinsics.checkNotNullExpressionValue(refreshLayout, "mDataBinding.refresh");
      finishRefreshAndLoad(refreshLayout);
      // Page 1 means a fresh load or a refresh, so the old rows are dropped first. On page 3, for
      // example, the new rows are added after those of pages 1 and 2.
      if(getViewModel().getPageIndex() == 1){
        getAdapter().getData().clear();
      }
      getAdapter().addData(it);
    });
  }
}
