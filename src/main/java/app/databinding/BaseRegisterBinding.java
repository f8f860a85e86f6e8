/*
 * Abstract base for the register form, holding the phone text, the code and password edit boxes, a
 * get-code text and a register text. The constructor takes the code edit box first and the phone
 * text second, so callers must pass the views in exactly this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;

public abstract class BaseRegisterBinding extends ViewDataBinding {
  public final MyEditText codeEdit;

  public final TextView phoneText;

  public final MyEditText pwdEdit;

  public final TextView getCodeText;

  public final TextView registerText;

  public BaseRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText codeEdit, TextView phoneText,
      MyEditText pwdEdit, TextView getCodeText, TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.phoneText = phoneText;
    this.pwdEdit = pwdEdit;
    this.getCodeText = getCodeText;
    this.registerText = registerText;
  }
}
