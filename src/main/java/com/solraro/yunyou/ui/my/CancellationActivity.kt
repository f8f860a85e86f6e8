/*
 * Lets a signed-in user cancel their account: the stored email is shown, a verification code is
 * requested for it, and the code plus password are passed to unRegister on the view model. After
 * each request, a 60-second timer keeps the code button locked. initView needs a stored user and
 * wires both buttons.
 */
package com.solraro.yunyou.ui.my

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import app.base.ui.BaseActivity
import f.p.a.util.isEmail
import f.p.a.util.showToast
import app.databinding.BaseRegisterBinding
import app.manager.UserStorage
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import com.solraro.yunyou.ui.login.LoginActivity

class CancellationActivity : BaseActivity<DataViewModel, BaseRegisterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cancellation
    }

    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the milliseconds, e.g. 59400 ms gives 59; % 60 keeps the
            // label below 60.
            val second = millisUntilFinished / 1000 % 60
            dataBinding.getCodeText.text = "${second}后获取验证码"
        }

        override fun onFinish() {
            dataBinding.getCodeText.isClickable = true
            dataBinding.getCodeText.text = "获取验证码"
            dataBinding.getCodeText.setBackgroundResource(R.drawable.shape_c_main_r2)
        }
    }

    fun sendVerifyCode() {
        val phoneString = dataBinding.phoneText.text.toString().trim()
        // The field is validated as an email address; on failure no code is sent and the timer is
        // not started.
        if (!phoneString.isEmail()) {
            "请输入正确的邮箱地址".showToast()
            return
        }
        viewModel.sendCode(phoneString)
        // The button stays unclickable until onFinish re-enables it, so no new code can be
        // requested while the countdown runs.
        dataBinding.getCodeText.isClickable = false
        dataBinding.getCodeText.setBackgroundResource(R.drawable.shape_c_main_r2_2)
        countDownTimer.start()
    }

    fun submitCancellation() {
        val phoneString = dataBinding.phoneText.text.toString().trim()
        val codeString = dataBinding.codeEdit.text.toString().trim()
        val pwdString = dataBinding.pwdEdit.text.toString().trim()
        if (TextUtils.isEmpty(codeString)) {
            "请输入验证码".showToast()
            return
        }
        if (TextUtils.isEmpty(pwdString)) {
            "密码不能为空".showToast()
            return
        }
        // Only the code and password are checked for emptiness; the address is passed exactly as
        // read from phoneText.
        viewModel.unRegister(phoneString, codeString, pwdString)
    }

    override fun initView() {
        super.initView()
        setTitleText("用户注销")
        dataBinding.apply {
            // The !! throws if no user is stored, so this screen must only be opened while signed
            // in.
            phoneText.text = UserStorage.instance.user!!.email
            getCodeText.setOnClickListener {
                sendVerifyCode()
            }
            registerText.setOnClickListener {
                submitCancellation()
            }
        }
        // Account cancelled: drop the stored user and go back to login
        viewModel.versionLiveData.observe(this) {
            UserStorage.instance.clearUser()
            LoginActivity.start(getContext(), true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so the timer no longer updates the views of the
        // destroyed activity.
        countDownTimer.cancel()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CancellationActivity::class.java))
        }
    }
}
