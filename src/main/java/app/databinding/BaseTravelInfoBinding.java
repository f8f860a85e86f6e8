/*
 * Abstract base for a layout bound to one TravelInfoBean held in travelInfo;
 * TravelInfoDetailBinding implements setTravelInfo by storing the bean and scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelInfoBean;

public abstract class BaseTravelInfoBinding extends ViewDataBinding {
  public TravelInfoBean travelInfo;

  public BaseTravelInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTravelInfo(TravelInfoBean travelInfo);
}
