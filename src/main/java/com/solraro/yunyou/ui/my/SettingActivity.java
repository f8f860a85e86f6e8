/*
 * Builds the settings screen, where initView wires each row to an action: opening another screen,
 * toggling a stored preference or running a view-model call. The personalised-content switch is
 * stored in SpHelper under "isOpen" and defaults to true. updateSwitchState redraws the switch
 * text and icon from that stored value, so it runs once at start and again after every toggle.
 * Version checks go through the view model, whose version live data is shown as a toast.
 * Withdrawing consent asks for confirmation in a dialog, then stores 0 under "privacy" and calls
 * ActivityStack.finishAll.
 */
package com.solraro.yunyou.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.base.utils.SpHelper;
import app.base.ui.BaseActivity;
import f.p.a.util.StringExtensionsKt;
import app.databinding.SettingsBaseBinding;
import app.manager.ActivityStack;
import app.manager.UserStorage;
import app.module.main.widget.dialog.ConfirmDialog;
import com.solraro.base.common.WebViewActivity;
import com.solraro.yunyou.R;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.login.ForgetPwdActivity;
import com.solraro.yunyou.ui.login.LoginActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends BaseActivity<DataViewModel, SettingsBaseBinding> {
  public static final Companion Companion = new Companion(null);

  @Override public int getLayoutId() {
    return R.layout.activity_setting;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, SettingActivity.class);
      context.startActivity(intent);
    }
  }

  @Override public void initData() {
    setTitle("设置");
  }

  public final void updateSwitchState(SettingsBaseBinding binding){
    // Reads the stored flag rather than a field, so the view matches the value the click handler
    // last wrote.
    boolean isOpen = SpHelper.getInstance().getBoolean("isOpen",true);
    if(isOpen){
      binding.descriptionText.setText("关闭后,不在个性化推送内容");
      binding.stateIcon.setImageResource(R.mipmap.ic_setting_open);
    }else{
      binding.descriptionText.setText("开启后，将向您展示个性化内容");
      binding.stateIcon.setImageResource(R.mipmap.ic_setting_close);
    }
  }

  @Override public void initView() {
    SettingsBaseBinding binding = getDataBinding();
    binding.versionText.setOnClickListener(x -> getViewModel().checkVersion());
    binding.aboutText.setOnClickListener(x -> AboutActivity.Companion.start(getContext()));
    updateSwitchState(binding);
    binding.stateIcon.setOnClickListener(x -> {
      // The flag is read fresh and inverted. True, including the unset default, becomes false, and
      // the redraw then shows the closed icon.
      boolean isOpen = SpHelper.getInstance().getBoolean("isOpen",true);
      SpHelper.getInstance().putBoolean("isOpen",!isOpen);
      updateSwitchState(binding);
    });
    binding.userRuleText.setOnClickListener(x -> WebViewActivity.Companion.start(getContext(),"file:///android_asset/user_rule.html","用户协议"));
    binding.appSecureRuleText.setOnClickListener(x -> WebViewActivity.Companion.start(getContext(),"https://static.example/h5/privacy.html","隐私政策"));
    binding.revokeText.setOnClickListener(x -> {
      ConfirmDialog dialog = new ConfirmDialog(getContext());
      dialog.setOnConfirm( () -> {
        StringExtensionsKt.showToast("应用即将退出");
        // The one-second delay lets the toast appear before the preference is reset and the
        // activities are finished.
        new Handler().postDelayed(() -> {
          SpHelper.getInstance().putInt("privacy",0);
          ActivityStack.instance.finishAll();
        },1000);
      });
      dialog.showFrom(binding.versionText);
    });
    binding.exitText.setOnClickListener(x -> {
      // The stored user is cleared before the login screen starts, so that screen begins with no
      // user.
      UserStorage.instance.clearUser();
      LoginActivity.Companion.start(getContext(),true);
    });
    binding.resetPwdText.setOnClickListener(x -> ForgetPwdActivity.Companion.start(getContext()));
    binding.deleteText.setOnClickListener(x -> CancellationActivity.Companion.start(getContext()));
    getViewModel().getVersionLiveData().observe(this, s -> StringExtensionsKt.showToast(s));
  }
}
