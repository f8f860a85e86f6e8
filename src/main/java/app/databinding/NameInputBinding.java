package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class NameInputBinding extends EditTextBaseBinding {
  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // et_name maps to index 1, passed to the base as etName. Only the root at index 0 has its tag
    // cleared.
    sViewsWithIds.put(com.solraro.yunyou.R.id.et_name, 1);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.LinearLayout rootLayout;

  public NameInputBinding(c.m.d_2 bindingComponent, View root) {
    this(bindingComponent, root, r(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public NameInputBinding(c.m.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solraro.base.view.MyEditText) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    w(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // There are no variables. This bit only keeps o() true until the first i(), which just
      // clears it.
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
