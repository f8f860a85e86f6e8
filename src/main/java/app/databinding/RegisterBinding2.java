/*
 * Binds a registration form whose LinearLayoutCompat root contains phone, code and password inputs
 * plus get-code and register text views, all found by id. The first constructor asks mapBindings
 * for a six-slot array. The second casts each slot to its type, passes the five views to
 * LoginFormBaseBinding and keeps the root. There are no data variables, so the dirty flag only
 * marks that the first executeBindings call is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class RegisterBinding2 extends LoginFormBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 receive the views with these ids, and slot 0 is kept for the root, which is why
    // the array size below is 6.
    sViewsWithIds.put(com.solraro.yunyou.R.id.et_phone, 1);
    sViewsWithIds.put(com.solraro.yunyou.R.id.et_code, 2);
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_get_code, 3);
    sViewsWithIds.put(com.solraro.yunyou.R.id.et_pwd, 4);
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_register, 5);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public RegisterBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public RegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base class's parameter order, not slot order: slot 2 (et_code)
    // becomes etCode and slot 1 (et_phone) becomes etPhone.
    super(bindingComponent, root, 0, (com.solraro.base.view.MyEditText) bindings[2],
        (com.solraro.base.view.MyEditText) bindings[1],
        (com.solraro.base.view.MyEditText) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5]
    );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    initFlags();
  }

  public void initFlags() {
    synchronized(this) {
      // No variables: the single bit keeps hasPendingBindings() true until executeBindings().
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
    // Nothing is bound. Clearing the flag makes hasPendingBindings() return false.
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
