/*
 * Binds the problem form layout. The two-argument constructor collects six views into an array by
 * id, and the three-argument constructor passes five of them to BaseProblemBinding and keeps slot
 * 0, a LinearLayoutCompat, as the root. The layout has no variables, so executeBindings() updates
 * no views and only resets the dirty flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.base.view.MyEditText;
import com.solraro.yunyou.R;

public class ProblemFormBinding extends BaseProblemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; mapBindings is sized 6 so that slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_problem, 1);
        sViewsWithIds.put(R.id.rv_pic, 2);
        sViewsWithIds.put(R.id.ll_travel_play, 3);
        sViewsWithIds.put(R.id.tv_sel_city, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
    }

    public final LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1L;
    public ProblemFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProblemFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, so slots are taken out of order: 1 for the edit
        // box, 3 for the container, 2 for the list, 5 for location and 4 for the selected city.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is assigned, so the first scheduled rebind sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    /**
     * Reports pending work while any flag bit is set. It checks under the same lock that
     * executeBindings() clears under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted, so every setVariable call reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
