/*
 * Abstract base holding a wish RecyclerView and the TravelWishInfo to bind. The list view is fixed
 * at construction, while the travelWish value is set through the abstract setTravelWish.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.yunyou.bean.TravelWishInfo;

public abstract class BaseWishBinding extends ViewDataBinding {
  public final RecyclerView wishList;

  public TravelWishInfo travelWish;

  public BaseWishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView wishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishList = wishList;
  }

  public abstract void setTravelWish(TravelWishInfo travelWish);
}
