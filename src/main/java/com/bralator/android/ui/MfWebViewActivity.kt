package com.bralator.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's web screen: loads the url of its intent, with JavaScript on or off as the intent says.
 */
open class MfWebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = intent.getBooleanExtra(EXTRA_JAVASCRIPT_ENABLED, false)
        webView.webViewClient = object : WebViewClient() {
            // The newer form, taking a WebResourceRequest, hands its url on to this one.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                url != null && shouldOverrideUrlLoading(url)
        }
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    /**
     * Returns true to stop the WebView from navigating to the url. The base screen loads every url.
     */
    protected open fun shouldOverrideUrlLoading(url: String): Boolean = false

    open class WebViewIntentBuilderBase<T : MfWebViewActivity>(
        private val context: Context,
        clazz: Class<T>
    ) {
        private val intent = Intent(context, clazz)

        fun setUrl(url: String) = apply { intent.putExtra(EXTRA_URL, url) }

        fun setJavaScriptEnabled(enabled: Boolean) = apply { intent.putExtra(EXTRA_JAVASCRIPT_ENABLED, enabled) }

        fun get(): Intent = intent

        fun start() = context.startActivity(intent)
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_JAVASCRIPT_ENABLED = "extra_javascript_enabled"
    }
}
