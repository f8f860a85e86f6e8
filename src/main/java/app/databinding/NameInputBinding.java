/*
 * Binds a layout whose root LinearLayout holds one MyEditText and no data variables. mapBindings
 * collects the views into an array, and the constructors hand the edit text to EditTextBaseBinding
 * and keep the root. A single dirty bit then only tracks whether the first binding pass has run.
 * Because nothing is bound, executeBindings just clears that bit, and setVariable and
 * onFieldChange return false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class NameInputBinding extends EditTextBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings stores the view with id et_name in slot 1 of the bindings array.
    sViewsWithIds.put(com.solraro.yunyou.R.id.et_name, 1);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final android.widget.LinearLayout rootLayout;

  public NameInputBinding(DataBindingComponent bindingComponent, View root) {
    // The size 2 covers the root at slot 0 and et_name at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solraro.base.view.MyEditText) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // There are no variables. This bit only keeps hasPendingBindings() true until the first
      // executeBindings(), which just clears it.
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
