/*
 * Creates an account. The get-code button asks for an email code through CodeCountDown. The submit
 * button checks nickname, email, code and password in that order, then calls register. A value on
 * versionLiveData ends the screen with a toast.
 */
package com.solraro.yunyou.ui.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.base.ui.BaseActivity
import app.databinding.ActivityRegisterBinding
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import f.p.a.util.isEmail
import f.p.a.util.showToast

class RegisterActivity : BaseActivity<DataViewModel, ActivityRegisterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    /**
     * Lazy, so it is built on first use, after initView has the binding; the one timer serves
     * every tap.
     */
    private val countDown by lazy { CodeCountDown(dataBinding.tvGetCode) }

    /**
     * The first failed check shows its toast and stops, so only one message appears per tap.
     */
    fun submitRegister() {
        val nameString = dataBinding.etName.text.toString().trim()
        val phoneString = dataBinding.etPhone.text.toString().trim()
        val codeString = dataBinding.etCode.text.toString().trim()
        val pwdString = dataBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(nameString)) {
            "昵称不能为空".showToast()
            return
        }
        if (!phoneString.isEmail()) {
            "请输入正确的邮箱地址".showToast()
            return
        }
        if (!CodeCountDown.codeAndPwdGiven(codeString, pwdString)) {
            return
        }
        viewModel.register(nameString, phoneString, codeString, pwdString)
    }

    override fun initView() {
        super.initView()
        setTitleText("注册")
        dataBinding.apply {
            // etPhone holds the email the account is registered with.
            tvGetCode.setOnClickListener {
                countDown.send(viewModel, etPhone.text.toString().trim())
            }
            tvRegister.setOnClickListener {
                submitRegister()
            }
        }
        // Registered: back to the login screen.
        viewModel.versionLiveData.observe(this) {
            "注册成功".showToast()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so it no longer updates the button after the screen is gone.
        countDown.cancel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
