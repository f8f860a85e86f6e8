package com.solraro.yunyou.ui.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import app.base.ui.BaseActivity
import app.databinding.RegisterBinding2
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import f.p.a.util.isEmail
import f.p.a.util.showToast

class ForgetPwdActivity : BaseActivity<DataViewModel, RegisterBinding2>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000 % 60
            dataBinding.tvGetCode.text = "${second}后获取验证码"
        }

        override fun onFinish() {
            dataBinding.tvGetCode.isClickable = true
            dataBinding.tvGetCode.text = "获取验证码"
            dataBinding.tvGetCode.setBackgroundResource(R.drawable.shape_c_main_r2)
        }
    }

    fun sendVerifyCode() {
        // etPhone holds the account email.
        val phoneString = dataBinding.etPhone.text.toString().trim()
        if (!phoneString.isEmail()) {
            "请输入正确的邮箱地址".showToast()
            return
        }
        viewModel.sendCode(phoneString)
        dataBinding.tvGetCode.isClickable = false
        dataBinding.tvGetCode.setBackgroundResource(R.drawable.shape_c_main_r2_2)
        countDownTimer.start()
    }

    fun submitReset() {
        val phoneString = dataBinding.etPhone.text.toString().trim()
        val codeString = dataBinding.etCode.text.toString().trim()
        val pwdString = dataBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(codeString)) {
            "请输入验证码".showToast()
            return
        }
        if (TextUtils.isEmpty(pwdString)) {
            "密码不能为空".showToast()
            return
        }
        viewModel.forgetPassword(phoneString, codeString, pwdString)
    }

    override fun initView() {
        super.initView()
        setTitleText("重置密码")
        dataBinding.apply {
            tvGetCode.setOnClickListener {
                sendVerifyCode()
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
        countDownTimer.cancel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPwdActivity::class.java))
        }
    }
}
