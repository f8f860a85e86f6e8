/*
 * Binds each TravelStory to a list row. The story goes to the row's data binding, and its
 * "|"-separated images string is split into a list for the row's MultiImageView.
 */
package com.solraro.yunyou.ui.my;

import android.text.TextUtils;
import android.view.View;

import app.databinding.BaseTravelStoryBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.solraro.base.view.MultiImageView;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.TravelStory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class StoryAdapter extends BaseQuickAdapter<TravelStory, BaseDataBindingHolder<BaseTravelStoryBinding>> {

  public StoryAdapter() {
    super(R.layout.layout_story_info_item, null);
  }

  @Override
  public void convert(BaseDataBindingHolder<BaseTravelStoryBinding> holder,
      TravelStory item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    BaseTravelStoryBinding dataBinding = holder.getDataBinding();
    if(dataBinding != null){
      dataBinding.setStory(item);
    }
    MultiImageView view = holder.getView(R.id.images);
    if(TextUtils.isEmpty(item.getImages())){
      // Visibility is set in both branches because a recycled row may still carry the state of an
      // earlier story.
      view.setVisibility(View.GONE);
    }else{
      view.setVisibility(View.VISIBLE);
      ArrayList<String> list = new ArrayList<>();
      // Kotlin split with limit 0 keeps every piece, including empty ones. "a.jpg|b.jpg" gives two
      // entries, and "a.jpg|" gives "a.jpg" plus an empty string.
      for (String s : StringsKt.split(item.getImages(), new String[] {"|"}, false,
          0)) {
        list.add(s);
      }
      view.setList(list);
    }
  }
}
