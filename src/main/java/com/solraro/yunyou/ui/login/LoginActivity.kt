package com.solraro.yunyou.ui.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.base.ui.BaseActivity
import app.databinding.ActivityLoginBinding
import app.manager.ActivityStack
import com.solraro.base.common.WebViewActivity
import com.solraro.base.utils.LiveDataBus
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import com.solraro.yunyou.ui.MainActivity
import f.p.a.util.showToast

class LoginActivity : BaseActivity<DataViewModel, ActivityLoginBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    fun submitLogin() {
        val emailString = dataBinding.etFirst.text.toString().trim()
        val pwdString = dataBinding.etSecond.text.toString().trim()
        if (!dataBinding.checkbox.isChecked) {
            "请先阅读并同意用户协议和隐私政策".showToast()
            return
        }
        if (TextUtils.isEmpty(emailString)) {
            "请输入邮箱".showToast()
            return
        }
        if (TextUtils.isEmpty(pwdString)) {
            "密码不能为空".showToast()
            return
        }
        // DataViewModel stores the user before it posts it.
        viewModel.login(emailString, pwdString)
    }

    override fun initView() {
        super.initView()
        setTitleText("登录")
        dataBinding.apply {
            loginSend.setOnClickListener {
                submitLogin()
            }
            loginText.setOnClickListener {
                RegisterActivity.start(getContext())
            }
            loginTip3.setOnClickListener {
                ForgetPwdActivity.start(getContext())
            }
            msProtocol.setOnClickListener {
                WebViewActivity.start(getContext(), "file:///android_asset/user_rule.html", "用户协议")
            }
            privacypolicytext.setOnClickListener {
                WebViewActivity.start(getContext(), "https://static.example/h5/privacy.html", "隐私政策")
            }
        }
        // Logged in: after a log-out nothing is left behind this screen, so the main screen is
        // opened again; otherwise the main screen is still there to return to, and "update_user"
        // makes it show the tab that asked for the login.
        viewModel.getUserLiveData().observe(this) {
            LiveDataBus.get().with("update_user").postValue("login")
            if (intent.getBooleanExtra("flag", false)) {
                MainActivity.companion.start(getContext())
            }
            finish()
        }
    }

    companion object {
        /**
         * flag = true after log-out or account deletion: every open screen is closed first.
         */
        @JvmStatic
        fun start(context: Context, flag: Boolean = false) {
            if (flag) {
                ActivityStack.instance.finishAll()
            }
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }
}
