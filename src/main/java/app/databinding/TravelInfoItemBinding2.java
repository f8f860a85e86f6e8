/*
 * Binds a list row that shows a TravelInfoBean's image url, category and name. The four views are
 * found by binding tag, so sViewsWithIds is null, and each view's tag is cleared after it is cast.
 * executeBindings reads the bean from mTravelInfo only when bit 0x1 or 0x2 is set, then passes the
 * values to BindingAdapter.bindImageUrl and TextViewBindingAdapter. setVariable accepts no id and
 * nothing here raises 0x1, so a new bean written to mTravelInfo reaches the views through
 * invalidateAll, which raises 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelInfoBean;

public class TravelInfoItemBinding2 extends TravelInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // variables
  // 0x1: travel info changed, 0x2: everything invalidated
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.LinearLayout rootLayout;

  public final android.widget.ImageView imageView;

  public final android.widget.TextView category;

  public final android.widget.TextView name;

  public TravelInfoItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root LinearLayout at 0, then the image, category and name at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TravelInfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    this.category = (android.widget.TextView) bindings[2];
    this.category.setTag(null);
    this.name = (android.widget.TextView) bindings[3];
    this.name.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // Only the invalidate-all bit, so the first executeBindings() applies all views even while
      // mTravelInfo is null.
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
      // Taking the flags and zeroing them in one locked step lets a concurrent invalidateAll
      // schedule its own pass instead of being lost.
      mDirtyFlags = 0;
    }
    // This is read after the flags are cleared. If it is null, all three values stay null, so the
    // image helper gets a null url and both texts become null.
    TravelInfoBean localTravelInfo = mTravelInfo;
    String travelInfoUrl = null;
    String travelInfoCategory = null;
    String travelInfoName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (localTravelInfo != null) {
            // read travelInfo.url
            travelInfoUrl = localTravelInfo.getUrl();
            // read travelInfo.category
            travelInfoCategory = localTravelInfo.getCategory();
            // read travelInfo.name
            travelInfoName = localTravelInfo.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapter.bindImageUrl(this.imageView, travelInfoUrl, false, 10);
      TextViewBindingAdapter.setText(this.category, travelInfoCategory);
      TextViewBindingAdapter.setText(this.name, travelInfoName);
    }
  }

  @Override
  public void invalidateAll() {
    initFlags();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
