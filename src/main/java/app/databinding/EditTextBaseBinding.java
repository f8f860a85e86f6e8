/*
 * Gives a binding one typed handle, etName, to a MyEditText that a subclass constructor supplies
 * along with the three base arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;

public abstract class EditTextBaseBinding extends ViewDataBinding {
  public final MyEditText etName;

  public EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
  }
}
