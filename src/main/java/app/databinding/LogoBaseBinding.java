/*
 * Abstract data-binding base for a logo layout that exposes its single ImageView, which the
 * subclass passes in after view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {
    public final ImageView logoView;

    public LogoBaseBinding(Object localFieldCount, View component, int tagComponent, ImageView tab) {
        super(localFieldCount, component, tagComponent);
        this.logoView = tab;
    }
}
