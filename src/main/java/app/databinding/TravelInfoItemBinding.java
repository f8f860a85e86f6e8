/*
 * Shows one TravelInfoBean as a list item: cover image, category label and name. setTravelInfo, or
 * setVariable with id 4, stores the bean, sets bit 0x1 and schedules a rebind, while
 * invalidateAll() sets bit 0x2. executeBindings() snapshots and clears the flags under the lock,
 * then reads name, url and category and decides whether the category label is shown.
 */
package app.databinding;

import android.text.TextUtils;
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

public class TravelInfoItemBinding extends BaseTravelInfoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: root, cover, category and name are found by their layout tags in slots 0 to 3,
     * and each tag is cleared after the cast.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final ImageView cover;
    public final TextView categoryText;
    public final TextView nameText;

    public long dirtyFlags = -1L;
    public TravelInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TravelInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.categoryText = (TextView) bindings[2];
        this.categoryText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // Read once into a local, so one pass works on a single bean even if setTravelInfo runs
        // meanwhile.
        TravelInfoBean travelInfo = this.travelInfo;
        java.lang.String travelInfoName = null;
        java.lang.String travelInfoUrl = null;
        int categoryTextVisibility = 0;
        boolean textUtilsIsemptyTravelInfoCategory = false;
        java.lang.String travelInfoCategory = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name, url and category null; the category then counts as
                // empty, so the label is hidden.
                if (travelInfo != null) {
                    // read travelInfo.name
                    travelInfoName = travelInfo.getName();
                    // read travelInfo.url
                    travelInfoUrl = travelInfo.getUrl();
                    // read travelInfo.category
                    travelInfoCategory = travelInfo.getCategory();
                }


                // read TextUtils.isEmpty(travelInfo.category)
                textUtilsIsemptyTravelInfoCategory = TextUtils.isEmpty(travelInfoCategory);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsemptyTravelInfoCategory) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // hide the category label when there is no category
                categoryTextVisibility = ((textUtilsIsemptyTravelInfoCategory) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.bindImageUrl(this.cover, travelInfoUrl, false, 10);
            TextViewBindingAdapter.setText(this.categoryText, travelInfoCategory);
            // Visibility is set on every pass: a category of "" or null gives GONE, and a category
            // such as "Park" gives VISIBLE, so a hidden label reappears when a later bean has a
            // category.
            this.categoryText.setVisibility(categoryTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, travelInfoName);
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
    public void setTravelInfo(TravelInfoBean travelInfo) {
        this.travelInfo = travelInfo;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Uses property id 4, matching the id setVariable accepts; the bean is stored first, so
        // the scheduled rebind reads it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is routed to setTravelInfo; other ids return false.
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
