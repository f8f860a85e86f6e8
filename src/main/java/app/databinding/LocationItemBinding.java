/*
 * Binds a LocationBean to a five-view list row: the title and address go into two TextViews, and
 * the bean's type picks which of two sections is shown. setLocationInfo stores the bean, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, and writes the views only when one of the two low bits was set. The constructor and
 * invalidateAll both set the full-rebind bit, so the row is filled on the first binding pass even
 * if no bean was given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.bean.LocationBean;

public class LocationItemBinding extends LocationItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TextView addressText;
    public final TextView titleText;
    public final LinearLayout rootLayout;
    public final TextView typeZeroLabel;
    public final LinearLayout typeOneLayout;

    public LocationItemBinding(DataBindingComponent localFieldCount, View component) {
        // Five slots, the root and four children, all located by binding tags because both lookup
        // tables are null.
        this(localFieldCount, component, ViewDataBinding.mapBindings(localFieldCount, component, 5, sIncludes, sViewsWithIds));
    }

    public LocationItemBinding(DataBindingComponent localFieldCount, View component, Object[] tag) {
        super(localFieldCount, component, 0);
        // -1 marks every bit dirty until initDirtyFlags below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) tag[0];
        this.rootLayout.setTag((Object) null);
        this.typeZeroLabel = (TextView) tag[1];
        this.typeZeroLabel.setTag((Object) null);
        this.typeOneLayout = (LinearLayout) tag[2];
        this.typeOneLayout.setTag((Object) null);

        this.titleText = (TextView) tag[3];
        this.titleText.setTag((Object) null);
        this.addressText = (TextView) tag[4];
        this.addressText.setTag((Object) null);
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
        LocationBean person = this.locationInfo;
        String title = null;
        int typeZeroVisibility = 0;
        // 0x1: locationInfo changed, 0x2: full rebind requested
        long changed = dirtyFlags & 0x3L;
        String address;
        int typeOneVisibility;
        if (changed != 0) {
            int type;
            if (person != null) {
                title = person.getTitle();
                address = person.getAddress();
                type = person.getType();
            } else {
                address = null;
                type = 0;
            }
            // A null bean counts as type 0, so an empty row shows the type-zero label with blank
            // texts; type 1 shows only the type-one layout, and any other type, such as 2, hides
            // both.
            boolean isTypeZero = type == 0;
            boolean isTypeOne = type == 1;
            if (changed != 0) {
                dirtyFlags |= isTypeZero ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isTypeOne ? 0x8L : 0x4L;
            }
            typeZeroVisibility = isTypeZero ? View.VISIBLE : View.GONE;
            typeOneVisibility = isTypeOne ? View.VISIBLE : View.GONE;
        } else {
            address = null;
            typeOneVisibility = 0;
        }
        // Skipped when neither bit is set, so a pass triggered for another reason leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.typeZeroLabel.setVisibility(typeZeroVisibility);
            this.typeOneLayout.setVisibility(typeOneVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override
    public void setLocationInfo(LocationBean person) {
        this.locationInfo = person;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for this bean.
        notifyPropertyChanged(1);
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
        if (variableId == 1) {
            setLocationInfo((LocationBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
