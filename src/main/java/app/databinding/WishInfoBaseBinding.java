package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelWishInfo;

public abstract class WishInfoBaseBinding extends ViewDataBinding {
  public TravelWishInfo mWishInfo;

  public WishInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the wish and then set a dirty bit, so the next executeBindings() picks it up.
   */
  public abstract void setWishInfo(TravelWishInfo wishInfo);
}
