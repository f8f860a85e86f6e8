/*
 * Abstract data-binding base for a travel list item: it holds the bound TravelInfoBean and leaves
 * setting it, and refreshing the views, to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelInfoBean;

public abstract class TravelItemBaseBinding extends ViewDataBinding {
    public TravelInfoBean travelInfo;

    public TravelItemBaseBinding(Object localFieldCount, View component, int tagComponent) {
        super(localFieldCount, component, tagComponent);
    }

    public abstract void setTravelInfo(TravelInfoBean item);

}
