package com.bralator.android.ui

import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import com.bralator.android.ui.viewmodel.WebViewHook
import com.bralator.android.ui.viewmodel.WebViewHookViewModel

/**
 * A two-step verification web screen. A url that one of its hooks matches is not loaded: the hook
 * goes to the view model's hook instead, for the screen to act on.
 */
abstract class TwoStepWebViewActivity : MfWebViewActivity() {
    open var webViewHooks: Array<WebViewHook> = emptyArray()

    open val isLoginRequired: Boolean = true

    val viewModel: WebViewHookViewModel by lazy {
        ViewModelProvider(this).get(WebViewHookViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        clearSessionIfNotLoggedIn()
        super.onCreate(savedInstanceState)
    }

    /**
     * Called before the page loads.
     */
    open fun clearSessionIfNotLoggedIn() {
        CookieManager.getInstance().removeSessionCookies(null)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val hook = webViewHooks.firstOrNull { it.regex.containsMatchIn(url) } ?: return false
        viewModel.hook.value = hook
        return true
    }
}
