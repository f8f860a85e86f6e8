/*
 * Binds a layout made of a root LinearLayout alone. mapBindings fills a one-slot array, and the
 * constructor keeps slot 0 as rootLayout, resets its tag and calls invalidateAll. The binding then
 * holds only that root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * activity_sel_tag has only its root; no view is bound or looked up.
 */
public class ActivitySelTagBinding extends ViewDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null rather than an empty map, because no view carries an id the binding needs.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public ActivitySelTagBinding(DataBindingComponent bindingComponent, View root) {
        // 1 slot: the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivitySelTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A root that is not a LinearLayout fails this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, whose executeBindings only clears the flag
        // again.
        invalidateAll();
    }

    /**
     * Nothing is bound here. Clearing the flags makes hasPendingBindings() report no pending work.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
