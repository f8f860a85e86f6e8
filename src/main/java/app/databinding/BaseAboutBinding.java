/*
 * Abstract base that holds the logo image, the about-me container and the contact text for the
 * about screen. Subclasses pass the views in through the constructor, which forwards the rest to
 * ViewDataBinding and sets each final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAboutBinding extends ViewDataBinding {
  public final ImageView logo;

  public final LinearLayout aboutMe;

  public final TextView contactUs;

  public BaseAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logo, LinearLayout aboutMe,
      TextView contactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.aboutMe = aboutMe;
    this.contactUs = contactUs;
  }
}
