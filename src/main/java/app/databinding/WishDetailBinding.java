/*
 * Binds a wish detail screen: a background image and three label texts from a TravelWishInfo, plus
 * a RecyclerView found by id and handed to the superclass. setTravelWish, or setVariable with id
 * 8, stores the wish in travelWish, raises bit 0x1 and schedules a rebind, while initFlags and
 * invalidateAll raise 0x2. When either bit is set, executeBindings reads the wish and prefixes
 * departure time, destination and creation time with fixed labels. It then writes those into the
 * three texts and loads the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelWishInfo;

public class WishDetailBinding extends BaseWishBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rv_step goes to slot 5, after the root at 0 and the four tagged views at 1 to 4, which is
    // why six slots are used below.
    sViewsWithIds.put(com.solraro.yunyou.R.id.rv_step, 5);
  }

  // variables
  // 0x1: travel wish changed, 0x2: everything invalidated
  public long mDirtyFlags = -1L;

  // views
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public final android.widget.ImageView bgImage;

  public final android.widget.TextView timewishtips;

  public final android.widget.TextView timewishtips1;

  public final android.widget.TextView timewishtips2;

  public WishDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WishDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.bgImage = (android.widget.ImageView) bindings[1];
    this.bgImage.setTag(null);
    this.timewishtips = (android.widget.TextView) bindings[2];
    this.timewishtips.setTag(null);
    this.timewishtips1 = (android.widget.TextView) bindings[3];
    this.timewishtips1.setTag(null);
    this.timewishtips2 = (android.widget.TextView) bindings[4];
    this.timewishtips2.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // Replaces the initial -1 with only the invalidate-all bit, so the first executeBindings()
      // rebinds every view even if no wish was ever set.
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
      mDirtyFlags = 0;
    }
    // This is read after the flags are zeroed, so a setTravelWish during this pass raises 0x1
    // again and gets its own pass.
    TravelWishInfo localTravelWish = travelWish;
    String localTimewishtips = null;
    String travelWishTextAddress = null;
    String travelWishTextTime = null;
    String travelWishTextCreatetime = null;
    String travelWishSelbgpic = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (localTravelWish != null) {
            // read travelWish.time
            travelWishTextTime = localTravelWish.getTime();
            // read travelWish.address
            travelWishTextAddress = localTravelWish.getAddress();
            // read travelWish.selbgpic
            travelWishSelbgpic = localTravelWish.getSelbgpic();
            // read travelWish.createTime
            travelWishTextCreatetime = localTravelWish.getCreateTime();
        }

        // The labels are added even when the wish is null, and Java string concatenation then
        // appends the text null, for example the departure label followed by null.
        localTimewishtips = "计划出发时间:" + travelWishTextTime;
        travelWishTextAddress = "计划到达目的地:" + travelWishTextAddress;
        travelWishTextCreatetime = "创建时间:" + travelWishTextCreatetime;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapter.bindImageUrl(this.bgImage, travelWishSelbgpic, false, 10);
      // The destination label goes to timewishtips, the departure label to timewishtips1 and the
      // creation label to timewishtips2.
      TextViewBindingAdapter.setText(this.timewishtips, travelWishTextAddress);
      TextViewBindingAdapter.setText(this.timewishtips1, localTimewishtips);
      TextViewBindingAdapter.setText(this.timewishtips2, travelWishTextCreatetime);
    }
  }

  @Override
  public void setTravelWish(TravelWishInfo travelWish) {
    this.travelWish = travelWish;
    synchronized(this) {
      // The bit is set before requestRebind so that the scheduled pass sees it, and
      // notifyPropertyChanged(8) tells observers that the property setVariable maps to id 8 has
      // changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    initFlags();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 8) {
      setTravelWish((TravelWishInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
