/*
 * Binds the register layout. mapBindings places the root LinearLayout and six views by id into
 * seven slots, and the constructor casts them into public final fields in slot order. Only the
 * views are exposed; no variable or observed field exists, so executeBindings just clears the
 * dirty flag that the constructor's invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;
import com.solraro.yunyou.R;

/**
 * Register screen (activity_register): name, mail, code with its send button, password and the
 * register button, in slot order.
 */
public class ActivityRegisterBinding extends ViewDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // etName reads slot 1 and tvRegister reads slot 6. A new view therefore needs both an
        // entry here and a larger slot count in mapBindings.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.tv_register, 6);
    }

    public final LinearLayout rootLayout;
    public final MyEditText etName;
    public final MyEditText etPhone;
    public final MyEditText etCode;
    public final TextView tvGetCode;
    public final MyEditText etPwd;
    public final TextView tvRegister;

    /**
     * -1L, with all bits set, reads as pending until invalidateAll overwrites it with 1.
     */
    public long dirtyFlags = -1L;
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the mapped ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // etName, etPhone, etCode and etPwd must all be MyEditText in the layout, or these casts
        // throw.
        this.etName = (MyEditText) bindings[1];
        this.etPhone = (MyEditText) bindings[2];
        this.etCode = (MyEditText) bindings[3];
        this.tvGetCode = (TextView) bindings[4];
        this.etPwd = (MyEditText) bindings[5];
        this.tvRegister = (TextView) bindings[6];
        setRootTag(root);
        // Leaves the binding with a pending rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // No local fields were declared, so no change notice is ever handled.
        return false;
    }

}
