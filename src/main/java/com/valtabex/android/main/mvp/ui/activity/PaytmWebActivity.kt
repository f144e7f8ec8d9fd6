/*
 * Hosts a payment page in a WebView. The page URL comes from the "url" extra, and a ProgressBar
 * shows loading progress. A WebViewClient checks each navigation for a URL containing
 * "recharge/sip/result". On such a URL it reads the "status" query parameter, stores "user_is_vip"
 * as true in SPStaticUtils when status is "1" and the activity was started with "pay_vip" true,
 * and then finishes. The same check runs in both onPageStarted and shouldOverrideUrlLoading, so a
 * result URL is acted on from whichever callback sees it first. onDestroy clears the WebView
 * cache.
 */
package com.valtabex.android.main.mvp.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.valtabex.android.R
import com.valtabex.android.R.id

class PaytmWebActivity : AppCompatActivity() {
    /**
     * Tag for every LogUtils message from this activity, set to the full class name.
     */
    private val className = PaytmWebActivity::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // Read once here and captured by both client callbacks below; it defaults to false, so a
        // missing extra never sets the VIP flag.
        val payVip = intent.getBooleanExtra("pay_vip", false)

        val webview = findViewById<WebView>(id.webview)

        // Both clients are set before loadUrl at the end of onCreate, so callbacks for the first
        // load already reach them.
        webview.setWebChromeClient(ProgressChromeClient())
        webview.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url != null) {
                    LogUtils.eTag(className, "onPageStarted rul:${url}")
                    // 支付结果页：成功且为 VIP 支付时记录 VIP 状态，然后关闭页面
                    if (url.contains("recharge/sip/result")) {
                        // getQueryParameter gives null when "status" is absent, and
                        // TextUtils.equals(null, "1") is false, so no flag is written in that
                        // case.
                        val status = Uri.parse(url).getQueryParameter("status")
                        LogUtils.eTag(className, "onPageStarted staus:${status}")
                        // Example: ".../recharge/sip/result?status=1" with payVip true stores the
                        // flag; "status=0", or payVip false, only closes the page.
                        if (TextUtils.equals(status, "1") && payVip) {
                            SPStaticUtils.put("user_is_vip", true)
                        }
                        // Runs for any status, so reaching a result URL always closes the page.
                        finish()
                    }
                }
            }

            // The platform calls this WebResourceRequest overload on API 24 and above; on older
            // devices the onPageStarted check above still catches result URLs.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    LogUtils.eTag(className, "shouldOverrideUrlLoading rul:${request.url}")
                    val url = request.url.toString()
                    if (url.contains("recharge/sip/result")) {
                        val status = request.url.getQueryParameter("status")
                        LogUtils.eTag(className, "shouldOverrideUrlLoading staus:${status}")
                        if (TextUtils.equals(status, "1") && payVip) {
                            SPStaticUtils.put("user_is_vip", true)
                        }
                        finish()
                        // Returning false lets the WebView go on loading the result URL.
                        return false
                    }
                }
                // Every URL that is not a result URL gets the default handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        })

        val settings = webview.settings
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(false)
        // The loaded page runs with JavaScript, automatic window opening and DOM storage all
        // enabled.
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setDomStorageEnabled(true)
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true)    //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        settings.setBlockNetworkImage(false)
        // LOAD_NO_CACHE makes every load come from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // setMixedContentMode exists only from Lollipop (API 21), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources on an HTTPS page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }

        val url = intent.getStringExtra("url")
        // A null or empty URL returns here, so the activity stays open with a blank WebView.
        if (TextUtils.isEmpty(url)) {
            return
        }

        webview.loadUrl(url)

    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The bar is looked up by id on every progress callback.
            val pb = this@PaytmWebActivity.findViewById<ProgressBar>(id.pb_web_loading)
            // Example: progress 40 shows the bar at 40, and only exactly 100 hides it.
            if (newProgress != 100) {
                pb.visibility = View.VISIBLE
                pb.progress = newProgress
            } else {
                pb.visibility = View.GONE
            }

            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // onCreate keeps no field for the WebView, so it is found again by id; clearCache(true)
        // also deletes the disk cache files.
        val webview = findViewById<WebView>(id.webview)
        webview.clearCache(true)
    }
}
