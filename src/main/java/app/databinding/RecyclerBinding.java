/*
 * Binds a layout whose root view is itself the RecyclerView, with no ids and no variables.
 * mapBindings fills a one-slot array, and slot 0 goes to RecyclerBaseBinding as recyclerView. A
 * single dirty bit marks the first pass as pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class RecyclerBinding extends RecyclerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the root is the only view needed, and mapBindings places it in slot 0 without an
   * id table.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // variables
  public long mDirtyFlags = -1L;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // The root doubles as the list, so clearing the list's tag here is the same step that other
    // bindings perform on a separate root field.
    this.recyclerView.setTag(null);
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
