/*
 * Holds typed references to the views of a code-login form: a checkbox, two MyEditText inputs and
 * five text views. A subclass constructor passes each view in after the ViewDataBinding base is
 * set up, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.MyEditText;

public abstract class CodeLoginBaseBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final MyEditText etFirst;

  public final MyEditText etSecond;

  public final TextView loginSend;

  public final TextView loginText;

  public final TextView loginTip3;

  public final TextView msProtocol;

  public final TextView privacypolicytext;

  /**
   * Each view argument lands in the field of the same name, and the first three arguments go
   * unchanged to ViewDataBinding.
   */
  public CodeLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, MyEditText etFirst, MyEditText etSecond, TextView loginSend,
      TextView loginText, TextView loginTip3, TextView msProtocol, TextView privacypolicytext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.loginSend = loginSend;
    this.loginText = loginText;
    this.loginTip3 = loginTip3;
    this.msProtocol = msProtocol;
    this.privacypolicytext = privacypolicytext;
  }
}
