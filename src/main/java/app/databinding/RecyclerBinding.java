package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RecyclerBinding extends RecyclerBaseBinding {
  public static final ViewDataBinding.j_2 sIncludes = null;

  /**
   * The RecyclerView is the root at bindings[0], so no id is needed and the count passed below is
   * 1.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // variables
  public long mDirtyFlags = -1L;

  public RecyclerBinding(c.m.d_2 bindingComponent, View root) {
    this(bindingComponent, root, r(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public RecyclerBinding(c.m.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    w(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // There are no variables. The bit only keeps o() true until the first i() clears it.
      mDirtyFlags = 0x1L;
    }
    u();
  }

  @Override
  public boolean o() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
