/*
 * Abstract base for a list item bound to one TravelInfoBean held in travelInfo;
 * TravelInfoItemBinding implements setTravelInfo by storing the bean, marking it dirty and
 * scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelInfoBean;

public abstract class BaseTravelInfoItemBinding extends ViewDataBinding {
  public TravelInfoBean travelInfo;

  public BaseTravelInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTravelInfo(TravelInfoBean travelInfo);
}
