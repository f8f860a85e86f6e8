/*
 * Binds the main layout. mapBindings fills a three-slot array with the root, fl_contain and
 * bottom_view, and the constructor casts each one into a public final field before tagging the
 * root and calling invalidateAll. With no variables or observed fields, each rebind only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solraro.yunyou.R;

/**
 * Main screen (activity_main): the fragment container fl_contain above the bottom navigation,
 * whose menu main_bottom holds tab_one, tab_two, tab_three and tab_fore.
 */
public class ActivityMainBinding extends ViewDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_contain, 1);
        // These slot numbers must match the indexes the constructor reads; bottom_view at slot 2
        // is cast to BottomNavigationView.
        sViewsWithIds.put(R.id.bottom_view, 2);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout flContain;
    public final BottomNavigationView bottomView;

    public long dirtyFlags = -1L;
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the mapped ids at 1 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag below records this binding on root so that
        // DataBindingUtil.getBinding can find it from the view.
        this.rootLayout.setTag(null);
        this.flContain = (FrameLayout) bindings[1];
        this.bottomView = (BottomNavigationView) bindings[2];
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind, which runs executeBindings later.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
