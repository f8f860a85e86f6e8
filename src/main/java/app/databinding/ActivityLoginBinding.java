/*
 * Binds the login layout. mapBindings collects the root and eight views by id into a nine-slot
 * array, and the second constructor casts those views into the base class fields. It then tags the
 * root and schedules a first rebind. No variables or observed fields are declared, so dirtyFlags
 * only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;
import com.solraro.yunyou.R;

/**
 * Login screen (activity_login). The views live in the base class fields, handed over in its
 * parameter order, which here is also the slot order.
 */
public class ActivityLoginBinding extends CodeLoginBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. mapBindings puts the view with that id at that index, so slot
     * 4 holds login_send.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.et_first, 2);
        sViewsWithIds.put(R.id.et_second, 3);
        sViewsWithIds.put(R.id.login_send, 4);
        sViewsWithIds.put(R.id.login_text, 5);
        sViewsWithIds.put(R.id.login_tip3, 6);
        sViewsWithIds.put(R.id.ms_protocol, 7);
        sViewsWithIds.put(R.id.privacypolicytext, 8);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1L, with every bit set, so the binding counts as pending even before
     * invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1L;
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the mapped ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown.
        // An id missing from the layout leaves its slot null.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (MyEditText) bindings[2]
            , (MyEditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
