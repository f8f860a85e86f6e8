/*
 * Binds a wish list row: an image and three label texts built from a TravelWishInfo. setWishInfo,
 * or setVariable with id 7, stores the wish in mWishInfo, raises bit 0x1 and schedules a rebind,
 * while initFlags and invalidateAll raise 0x2. The four bound views sit in tag slots 1 to 4 of a
 * five-slot array with no id table. executeBindings reads the wish when either bit is set,
 * prefixes its fields with fixed labels and writes them into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelWishInfo;

public class WishItemBinding extends WishInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // variables
  // 0x1: wish info changed, 0x2: everything invalidated
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.LinearLayout rootLayout;

  public final android.widget.ImageView imageView;

  public final android.widget.TextView name;

  public final android.widget.TextView timewishtips;

  public final android.widget.TextView timewishtips1;

  public WishItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    this.name = (android.widget.TextView) bindings[2];
    this.name.setTag(null);
    this.timewishtips = (android.widget.TextView) bindings[3];
    this.timewishtips.setTag(null);
    this.timewishtips1 = (android.widget.TextView) bindings[4];
    this.timewishtips1.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // Only the invalidate-all bit, so executeBindings() fills the views even before setWishInfo.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock, before reading mWishInfo, means a change made during
      // the pass sets a new bit rather than being cleared unseen.
      mDirtyFlags = 0;
    }
    // This is read after the flags are cleared, so a setWishInfo during the pass raises 0x1 again
    // for another pass.
    TravelWishInfo localTravelWish = mWishInfo;
    String timewish1 = null;
    String timewish3 = null;
    String timewish2 = null;
    String travelWishSelbgpic = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (localTravelWish != null) {
            // read wishInfo.time
            timewish2 = localTravelWish.getTime();
            // read wishInfo.address
            timewish1 = localTravelWish.getAddress();
            // read wishInfo.selbgpic
            travelWishSelbgpic = localTravelWish.getSelbgpic();
            // read wishInfo.createTime
            timewish3 = localTravelWish.getCreateTime();
        }

        // The labels are added even for a null wish, so, for example, a null time yields the
        // departure label followed by the text null.
        timewish2 = "计划出发时间:" + timewish2;
        timewish3 = "创建时间:" + timewish3;
        timewish1 = "计划到达目的地:" + timewish1;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapter.bindImageUrl(this.imageView, travelWishSelbgpic, false, 8);
      // The destination label goes to name, the departure label to timewishtips and the
      // creation-time label to timewishtips1.
      TextViewBindingAdapter.setText(this.name, timewish1);
      TextViewBindingAdapter.setText(this.timewishtips, timewish2);
      TextViewBindingAdapter.setText(this.timewishtips1, timewish3);
    }
  }

  @Override
  public void setWishInfo(TravelWishInfo wishInfo) {
    this.mWishInfo = wishInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told about property id 7, the id that setVariable routes here.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    initFlags();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 7) {
      // A variable of any class other than TravelWishInfo makes this cast throw
      // ClassCastException, while null passes through to setWishInfo.
      setWishInfo((TravelWishInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
