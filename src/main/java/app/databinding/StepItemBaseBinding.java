/*
 * Declares the views of one travel-step row and the TravelStep that the row shows. A subclass
 * constructor supplies every view in the parameter order below, and setStep is the path by which a
 * new step reaches the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.bean.TravelStep;

public abstract class StepItemBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView modeText;

  public final ImageView stepImage;

  public final LinearLayout timeLayout;

  public final TextView removeText;

  public final TextView stepText;

  public final TextView stepTimeText;

  /**
   * Stays null until setStep runs, and StepItemBinding then binds all four texts to null.
   */
  public TravelStep mTravelStep;

  public StepItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView modeText, ImageView stepImage, LinearLayout timeLayout,
      TextView removeText, TextView stepText, TextView stepTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.modeText = modeText;
    this.stepImage = stepImage;
    this.timeLayout = timeLayout;
    this.removeText = removeText;
    this.stepText = stepText;
    this.stepTimeText = stepTimeText;
  }

  /**
   * Implementations store the step before raising their dirty bit, so the next executeBindings()
   * reads the new value.
   */
  public abstract void setStep(TravelStep step);
}
