/*
 * Shows a fixed contact address on an about screen and copies that same address to the clipboard,
 * with a toast, when the about entry is tapped; the companion start launches it from any Context.
 */
package com.solraro.yunyou.ui.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.base.toast.ToastUtils
import app.base.ui.BaseActivity
import app.databinding.BaseAboutBinding
import com.solraro.base.base.NoViewModel
import com.solraro.yunyou.R

class AboutActivity : BaseActivity<NoViewModel, BaseAboutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initTitle() {
        setTitleText("关于我们")
    }

    override fun initView() {
        // The displayed text and the text copied in contactUs are separate literals, so a changed
        // address must be edited in both places.
        dataBinding.contactUs.text = "contact@mail.example"
        dataBinding.aboutMe.setOnClickListener {
            contactUs()
        }
    }

    // Copies the contact address to the clipboard
    private fun contactUs() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", "contact@mail.example")
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("联系方式已复制")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }
}
