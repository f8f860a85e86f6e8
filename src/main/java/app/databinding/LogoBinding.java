/*
 * Data binding for a logo layout with no variables: it finds a FrameLayout root and an ImageView,
 * and its binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.solraro.yunyou.R;

public class LogoBinding extends LogoBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout rootLayout;

    public LogoBinding(DataBindingComponent localFieldCount, View component) {
        // Two slots: index 0 is the root and index 1 is the logo image registered in the static
        // table.
        this(localFieldCount, component, ViewDataBinding.mapBindings(localFieldCount, component, 2, sIncludes, sViewsWithIds));
    }

    public LogoBinding(DataBindingComponent localFieldCount, View component, Object[] tag) {
        super(localFieldCount, component, 0, (ImageView) tag[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) tag[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(component);
        this.initDirtyFlags();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so there is nothing to write to the views; clearing the flag
        // only ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id-to-index pair lets mapBindings place the logo image at index 1, which the
        // constructor casts to ImageView.
        sViewsWithIds.put(R.id.iv_logo, 1);
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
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
