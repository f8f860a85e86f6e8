/*
 * Holds the fixed views of a trip-creation screen as final fields, set once by a subclass
 * constructor. The constructor takes the image first, then the two row layouts and the step
 * container, then the three texts. A subclass must therefore pass its slots in that order rather
 * than by index.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TravelAddBaseBinding extends ViewDataBinding {
  public final ImageView headerImage;

  public final LinearLayout cityLayout;

  public final LinearLayout timeLayout;

  public final LinearLayoutCompat stepContainer;

  public final TextView cityText;

  public final TextView timeText;

  public final TextView addStepText;

  public TravelAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, LinearLayout cityLayout, LinearLayout timeLayout,
      LinearLayoutCompat stepContainer, TextView cityText, TextView timeText, TextView addStepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.cityLayout = cityLayout;
    this.timeLayout = timeLayout;
    this.stepContainer = stepContainer;
    this.cityText = cityText;
    this.timeText = timeText;
    this.addStepText = addStepText;
  }
}
