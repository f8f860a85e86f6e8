/*
 * Resets a forgotten password by email. The get-code button passes the typed email to
 * CodeCountDown.send, which requests a code and locks the button for 60 s. The submit button
 * checks code and password before calling forgetPassword. Any value posted on versionLiveData is
 * taken as success: a toast, then the screen closes.
 */
package com.solraro.yunyou.ui.login

import android.content.Context
import android.content.Intent
import app.base.ui.BaseActivity
import app.databinding.RegisterBinding2
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import f.p.a.util.showToast

class ForgetPwdActivity : BaseActivity<DataViewModel, RegisterBinding2>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    private val countDown by lazy { CodeCountDown(dataBinding.tvGetCode) }

    /**
     * Only code and password are checked for emptiness here; unlike the register screen, the email
     * goes to the server as typed.
     */
    fun submitReset() {
        val phoneString = dataBinding.etPhone.text.toString().trim()
        val codeString = dataBinding.etCode.text.toString().trim()
        val pwdString = dataBinding.etPwd.text.toString().trim()
        if (!CodeCountDown.codeAndPwdGiven(codeString, pwdString)) {
            return
        }
        viewModel.forgetPassword(phoneString, codeString, pwdString)
    }

    override fun initView() {
        super.initView()
        setTitleText("重置密码")
        dataBinding.apply {
            // etPhone holds the account email.
            tvGetCode.setOnClickListener {
                countDown.send(viewModel, etPhone.text.toString().trim())
            }
            tvRegister.setOnClickListener {
                submitReset()
            }
        }
        // Password reset: close this screen.
        viewModel.versionLiveData.observe(this) {
            "密码修改成功".showToast()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its ticks stop writing to this screen's button.
        countDown.cancel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPwdActivity::class.java))
        }
    }
}
