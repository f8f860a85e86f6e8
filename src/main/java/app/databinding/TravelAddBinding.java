/*
 * Binds a trip-creation screen whose NestedScrollView root holds seven views found by id, with no
 * data variables. mapBindings fills an eight-slot array. The second constructor passes slots 1 to
 * 7 to TravelAddBaseBinding in that class's parameter order and keeps slot 0 as scrollView. A
 * single dirty bit marks the first pass as pending, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class TravelAddBinding extends TravelAddBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets its own slot from 1 to 7, and slot 0 is reserved for the root, giving the size
    // 8 used below.
    sViewsWithIds.put(com.solraro.yunyou.R.id.iv_bg, 1);
    sViewsWithIds.put(com.solraro.yunyou.R.id.ll_sel_city, 2);
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_sel_city, 3);
    sViewsWithIds.put(com.solraro.yunyou.R.id.ll_sel_time, 4);
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_sel_time, 5);
    sViewsWithIds.put(com.solraro.yunyou.R.id.ll_step_content, 6);
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_add_step, 7);
  }

  // variables
  public long mDirtyFlags = -1L;

  // views
  public final androidx.core.widget.NestedScrollView scrollView;

  public TravelAddBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public TravelAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go in parameter order: the layouts in slots 2, 4 and 6 come before the texts in
    // slots 3, 5 and 7, so cityLayout gets slot 2 and cityText gets slot 3.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[4],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
    );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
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
