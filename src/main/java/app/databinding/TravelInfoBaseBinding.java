/*
 * Holds the TravelInfoBean that a subclass reads when binding. It declares no views and passes the
 * three constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelInfoBean;

public abstract class TravelInfoBaseBinding extends ViewDataBinding {
  public TravelInfoBean mTravelInfo;

  public TravelInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
