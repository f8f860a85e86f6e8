/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and reporting
 * it as handled.
 */
package com.solraro.base.common

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        //在当前WebView中打开链接
        view.loadUrl(url)
        return true
    }
}
