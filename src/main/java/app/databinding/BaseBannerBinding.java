/*
 * Abstract base holding the back image, the page indicator text and the ViewPager2 of the banner
 * page. The constructor stores the views it is given and passes the component, the root and the
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseBannerBinding extends ViewDataBinding {
  public final ImageView back;

  public final TextView indicator;

  public final ViewPager2 pager;

  public BaseBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView indicator,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.indicator = indicator;
    this.pager = pager;
  }
}
