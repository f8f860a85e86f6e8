package com.solraro.yunyou.ui.login

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import com.solraro.yunyou.R
import com.solraro.yunyou.http.DataViewModel
import f.p.a.util.isEmail
import f.p.a.util.showToast

/**
 * The get-code button of the register and reset screens, as CancellationActivity has it: send asks
 * the server for a code for the email, then the button waits out 60 s before it can be used again.
 */
class CodeCountDown(private val button: TextView) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val second = millisUntilFinished / 1000 % 60
        button.text = "${second}后获取验证码"
    }

    override fun onFinish() {
        button.isClickable = true
        button.text = "获取验证码"
        button.setBackgroundResource(R.drawable.shape_c_main_r2)
    }

    fun send(viewModel: DataViewModel, email: String) {
        if (!email.isEmail()) {
            "请输入正确的邮箱地址".showToast()
            return
        }
        viewModel.sendCode(email)
        button.isClickable = false
        button.setBackgroundResource(R.drawable.shape_c_main_r2_2)
        start()
    }

    companion object {
        /**
         * The code and password checks of both screens; false (with a toast) when one is empty.
         */
        fun codeAndPwdGiven(code: String, pwd: String): Boolean {
            if (TextUtils.isEmpty(code)) {
                "请输入验证码".showToast()
                return false
            }
            if (TextUtils.isEmpty(pwd)) {
                "密码不能为空".showToast()
                return false
            }
            return true
        }
    }
}
