/*
 * Lets the user change their nickname. The OK menu item reads the name field and rejects an empty
 * value with a toast. Otherwise it passes the name to the view model's updateUser with a null
 * second argument. Completion is watched on the view model's version live data, and each emission
 * there shows a success toast and closes the screen.
 */
package com.solraro.yunyou.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseActivity;
import f.p.a.util.StringExtensionsKt;
import app.databinding.EditTextBaseBinding;
import com.solraro.yunyou.R;
import com.solraro.yunyou.http.DataViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditUserInfoActivity extends BaseActivity<DataViewModel, EditTextBaseBinding> {
  public static final Companion Companion = new Companion(null);

  @Override public int getLayoutId() {
    return R.layout.activity_edit_user_info;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, EditUserInfoActivity.class);
      context.startActivity(intent);
    }
  }

  @Override public void initView() {
    super.initView();
    setTitle("修改信息");
    addMenu(R.layout.menu_ok, x -> {
      submitNickname();
      return Unit.INSTANCE;
    });
    // Any value posted here triggers the toast and finish, including a value the live data already
    // holds when observing starts.
    getViewModel().getVersionLiveData().observe(this, x -> {
      StringExtensionsKt.showToast("修改成功");
      finish();
    });
  }

  public final void submitNickname(){
    String nickname = String.valueOf(getDataBinding().etName.getText());
    // Whitespace-only input is not empty, so it passes through to the update.
    if(TextUtils.isEmpty(nickname)){
      StringExtensionsKt.showToast("昵称不能为空");
      return;
    }
    getViewModel().updateUser(nickname,null);
  }
}
