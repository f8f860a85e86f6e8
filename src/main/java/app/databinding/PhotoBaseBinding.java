/*
 * Holds the one PhotoView of a photo layout as a final field, which a subclass constructor fills
 * after the ViewDataBinding base is built.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  public final PhotoView photoView;

  public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
