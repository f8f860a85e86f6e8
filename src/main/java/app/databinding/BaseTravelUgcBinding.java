/*
 * Abstract base for a layout bound to one TravelUgcBean held in travelUgc; TravelUgcCommentBinding
 * implements setTravelUgc by storing it and scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelUgcBean;

public abstract class BaseTravelUgcBinding extends ViewDataBinding {
  public TravelUgcBean travelUgc;

  public BaseTravelUgcBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTravelUgc(TravelUgcBean travelUgc);
}
