/*
 * Abstract data-binding base for a location list item: it holds the bound LocationBean and leaves
 * setting it, and refreshing the views, to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.LocationBean;

public abstract class LocationItemBaseBinding extends ViewDataBinding {
    public LocationBean locationInfo;

    public LocationItemBaseBinding(Object localFieldCount, View component, int tab) {
        super(localFieldCount, component, tab);
    }

    public abstract void setLocationInfo(LocationBean item);

}
