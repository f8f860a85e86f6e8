package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelWishInfo;

public abstract class WishDetailBaseBinding extends ViewDataBinding {
  public TravelWishInfo mWishInfo;

  public WishDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the wish and then set a dirty bit, so the next executeBindings() rebinds.
   */
  public abstract void setWishInfo(TravelWishInfo wishInfo);
}
