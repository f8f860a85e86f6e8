/*
 * Binds a TravelInfoBean to a three-view row, loading its URL into an ImageView through the app's
 * BindingAdapter and its name into a TextView. setTravelInfo stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and writes the
 * views when either low bit is set. The constructor sets the full-rebind bit, so the row is filled
 * on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelInfoBean;

public class TravelItemBinding extends TravelItemBaseBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final ImageView iconView;
    public final TextView nameText;
    public final LinearLayout rootLayout;

    public TravelItemBinding(DataBindingComponent localFieldCount, View component) {
        // Three slots, the root, icon and name, all found by binding tags because both tables are
        // null.
        this(localFieldCount, component, ViewDataBinding.mapBindings(localFieldCount, component, 3, sIncludes, sViewsWithIds));
    }

    public TravelItemBinding(DataBindingComponent localFieldCount, View component, Object[] tag) {
        super(localFieldCount, component, 0);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) tag[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) tag[1];
        this.iconView.setTag((Object) null);
        this.nameText = (TextView) tag[2];
        this.nameText.setTag((Object) null);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TravelInfoBean item = this.travelInfo;
        String url = null;
        // 0x1: travelInfo changed, 0x2: full rebind requested
        long changed = dirtyFlags & 0x3L;
        String name;
        // With a null bean, url and name stay null yet the views are still written below, so
        // clearing the item blanks the row rather than keeping old content.
        if (changed != 0 && item != null) {
            url = item.getUrl();
            name = item.getName();
        } else {
            name = null;
        }
        if (changed != 0) {
            BindingAdapter.bindImageUrl(this.iconView, url, true, 0);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public void setTravelInfo(TravelInfoBean item) {
        this.travelInfo = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 matches the id setVariable accepts, so setting the bean by id or through
        // this setter has the same effect.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void initDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            setTravelInfo((TravelInfoBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
