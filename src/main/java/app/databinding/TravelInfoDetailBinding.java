/*
 * Shows one TravelInfoBean in a scrolling detail layout: cover image, name, price, score and
 * details. setTravelInfo, or setVariable with id 5, stores the bean, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll() sets bit 0x2. executeBindings() takes and clears the
 * flags under the lock, reads the bean outside it, builds the price line, and pushes all five
 * values to the views whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelInfoBean;

public class TravelInfoDetailBinding extends BaseTravelInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the root and all five views are found by the tags set on them in the layout,
     * which is why each view has its tag cleared after it is cast.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final NestedScrollView rootLayout;
    public final ImageView cover;
    public final TextView detailsText;
    public final TextView name;
    public final TextView priceText;
    public final TextView scoreText;

    public long dirtyFlags = -1L;
    public TravelInfoDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TravelInfoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slots follow the layout's binding tags, not field order: cover 1, name 2, price 3, score
        // 4, details 5.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.detailsText = (TextView) bindings[5];
        this.detailsText.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Copying and then zeroing inside the lock means a setter that runs after this
                // point raises a fresh bit and gets its own rebind instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        TravelInfoBean travelInfo = this.travelInfo;
        java.lang.String travelInfoUrl = null;
        java.lang.String travelInfoFen = null;
        java.lang.String localJavaLangObjectNull = null;
        java.lang.String travelInfoDetails = null;
        java.lang.String travelInfoPriceLocalJavaLangObjectNullS = null;
        java.lang.String travelInfoName = null;
        java.lang.String travelInfoPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the url, name, score and details stay null and are still
                // passed to the image loader and the text views.
                if (travelInfo != null) {
                    // read travelInfo.url
                    travelInfoUrl = travelInfo.getUrl();
                    // read travelInfo.name
                    travelInfoName = travelInfo.getName();
                    // read travelInfo.fen
                    travelInfoFen = travelInfo.getFen();
                    // read travelInfo.price
                    travelInfoPrice = travelInfo.getPrice();
                    // read travelInfo.details
                    travelInfoDetails = travelInfo.getDetails();
                }


                // read ("参考价格:") + (travelInfo.price)
                localJavaLangObjectNull = ("参考价格:") + (travelInfoPrice);
                // read (("参考价格:") + (travelInfo.price)) + ("起")
                travelInfoPriceLocalJavaLangObjectNullS = (localJavaLangObjectNull) + (("起"));
        }
        // The price text is the fixed prefix, the raw price string and the fixed suffix joined in
        // that order; for a price of 120 the view shows the prefix, then 120, then the suffix,
        // with no spaces added.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.bindImageUrl(this.cover, travelInfoUrl, false, 0);
            TextViewBindingAdapter.setText(this.detailsText, travelInfoDetails);
            TextViewBindingAdapter.setText(this.name, travelInfoName);
            TextViewBindingAdapter.setText(this.priceText, travelInfoPriceLocalJavaLangObjectNullS);
            TextViewBindingAdapter.setText(this.scoreText, travelInfoFen);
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
        // Notifies property listeners with id 5, the same id setVariable routes here; the bean is
        // stored before the bit is set, so the rebind reads the new value.
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stays apart from the setter's bit; both are within the 0x3 mask checked
                // by executeBindings().
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled, and any other id returns false. A non-null value that is not a
        // TravelInfoBean makes the cast throw.
        if (variableId == 5) {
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
