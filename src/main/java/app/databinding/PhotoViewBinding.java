/*
 * Binds a layout made of a FrameLayout root and a single PhotoView, with no data variables. The
 * first constructor lets mapBindings walk the view tree into a two-slot array. The second casts
 * slot 1 to the PhotoView for PhotoBaseBinding and keeps slot 0 as the root. The dirty bit exists
 * only so that hasPendingBindings reports a pending pass until executeBindings runs once, and
 * invalidateAll starts that cycle again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class PhotoViewBinding extends PhotoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.solraro.yunyou.R.id.photo_view, 1);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.FrameLayout rootLayout;

  public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.luck.picture.lib.photoview.PhotoView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, and setRootTag then links the root
    // view back to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // No variables: the bit keeps hasPendingBindings() true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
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
    synchronized(this) {
      mDirtyFlags = 0;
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
