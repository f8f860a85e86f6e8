/*
 * Binds the register form layout, whose root is a LinearLayoutCompat, to the five views held by
 * BaseRegisterBinding. The id table assigns slots 1 to 5, mapBindings fills a six-slot array, and
 * the constructor casts each slot and hands it to the base in the base's parameter order. No
 * variables exist, so executeBindings() only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.solraro.base.view.MyEditText;
import com.solraro.yunyou.R;

public class RegisterBinding extends BaseRegisterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
    }

    public final LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1L;
    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the code edit comes from slot 2, the phone from
        // slot 1, the password from 4, get-code from 3 and register from 5. The et_phone view is
        // received only as a TextView.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[2]
            , (TextView) bindings[1]
            , (MyEditText) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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



    /**
     * Assigning 1 replaces the flag instead of adding a bit, since no other flag bit is used in
     * this binding.
     */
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
