/*
 * Binds the home-tab layout. mapBindings fills six slots, and the second constructor casts slots 1
 * to 5 into FragmentHomeBinding's constructor, which stores them as its final fields, while this
 * class keeps only the root. It then resets the root tag and requests a rebind. executeBindings
 * has nothing to bind and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solraro.yunyou.R;
import com.youth.banner.Banner;

/**
 * Home tab (fragment_home). The views live in the FragmentHomeBinding fields, handed over in
 * its parameter order, which here is also the slot order.
 */
public class FragmentHomeBinding2 extends FragmentHomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.icon_recycler_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        // tab_layout and view_pager sit at slots 4 and 5, the last two arguments of the super
        // call, matching FragmentHomeBinding's parameter order.
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public FragmentHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Each cast must match the layout, so a view of another
        // type under banner throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (Banner) bindings[2]
            , (RecyclerView) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[5]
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
        // Reads dirtyFlags under the same lock that executeBindings and invalidateAll hold when
        // they write it.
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
