package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PhotoViewBinding extends PhotoBaseBinding {
  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // photo_view maps to index 1. The FrameLayout root at index 0 is the only view whose tag is
    // cleared.
    sViewsWithIds.put(com.solraro.yunyou.R.id.photo_view, 1);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.FrameLayout rootLayout;

  public PhotoViewBinding(c.m.d_2 bindingComponent, View root) {
    this(bindingComponent, root, r(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public PhotoViewBinding(c.m.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
