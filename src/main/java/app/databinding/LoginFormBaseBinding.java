/*
 * Exposes the phone, code and password inputs and the get-code and register text views of a login
 * form as final fields, filled once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;

public abstract class LoginFormBaseBinding extends ViewDataBinding {
  public final MyEditText etCode;

  public final MyEditText etPhone;

  public final MyEditText etPwd;

  public final TextView tvGetCode;

  public final TextView tvRegister;

  /**
   * The parameters run etCode, etPhone, etPwd, then the two text views, so a subclass must pass
   * its views in this order whatever their binding slots are.
   */
  public LoginFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText etCode, MyEditText etPhone, MyEditText etPwd, TextView tvGetCode,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
  }
}
