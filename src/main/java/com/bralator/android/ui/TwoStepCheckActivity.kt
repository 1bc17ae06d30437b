/*
 * Shows the two-step verification check page in a web view and, when the page navigates to one of
 * three app-scheme URLs, opens TwoStepResultActivity with the matching result. start sets a
 * preference flag, then launches through IntentBuilder, which builds the page URL from the API
 * endpoint and app version and turns on JavaScript. onCreate observes the view model's hook events
 * and turns each Target event into an Intent carrying the event's key and value. The screen opts
 * out of requiring login and replaces session clearing with an empty body.
 */
package com.bralator.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bralator.android.app.BuildConfig
import com.bralator.android.core.MfPreferences
import com.bralator.android.ui.viewmodel.WebViewHook
import com.bralator.android.ui.viewmodel.WebViewHookEvent
import com.bralator.android.util.NetUtils

class TwoStepCheckActivity : TwoStepWebViewActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The flag is written before the activity starts, and nothing shown here clears it.
            MfPreferences.setBoolean("pref_key_do_two_step_check", true)
            IntentBuilder.newInstance(context).start()
        }
    }

    override val isLoginRequired = false

    /**
     * Each pattern matches any host and path prefix under the app scheme. All three
     * outcomes open TwoStepResultActivity under the same extra key and differ only in the Result
     * passed.
     */
    override var webViewHooks: Array<WebViewHook> = arrayOf(
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_verified"),
            WebViewHookEvent.Target(
                TwoStepResultActivity::class.java,
                TwoStepResultActivity.INTENT_KEY_FOR_RESULT,
                TwoStepResultActivity.Result.VERIFIED
            )
        ),
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_check_keyword_verified"),
            WebViewHookEvent.Target(
                TwoStepResultActivity::class.java,
                TwoStepResultActivity.INTENT_KEY_FOR_RESULT,
                TwoStepResultActivity.Result.VERIFIED_BY_KEYWORD
            )
        ),
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_check_keyword_failed"),
            WebViewHookEvent.Target(
                TwoStepResultActivity::class.java,
                TwoStepResultActivity.INTENT_KEY_FOR_RESULT,
                TwoStepResultActivity.Result.FAILED_BY_KEYWORD
            )
        )
    )

    /**
     * The override has no super call, so the base class's session clearing never runs for this
     * screen.
     */
    override fun clearSessionIfNotLoggedIn() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast drops any event that isn't a Target. The activity does not finish after
        // starting the result screen, so it stays below it on the back stack.
        viewModel.hook.observeEvent(this) {
            (it.event as? WebViewHookEvent.Target)?.let { event ->
                Intent(this@TwoStepCheckActivity, event.clazz).apply {
                    // For the hooks above, this puts a TwoStepResultActivity.Result under
                    // INTENT_KEY_FOR_RESULT.
                    putExtra(event.key, event.value)
                }.let { intent ->
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * With the constructor private, builders only come from newInstance, so every launch gets the
     * same URL and JavaScript setting.
     */
    class IntentBuilder private constructor(
        context: Context
    ) : MfWebViewActivity.WebViewIntentBuilderBase<TwoStepCheckActivity>(
        context,
        TwoStepCheckActivity::class.java
    ) {
        companion object {
            @JvmStatic
            fun newInstance(context: Context): MfWebViewActivity.WebViewIntentBuilderBase<*> =
                IntentBuilder(context)
                    .setUrl("https://${NetUtils.getApiEndPoint()}/users/two_step_verifications?from=app&app_version=${BuildConfig.ORIGINAL_VERSION_NAME}")
                    .setJavaScriptEnabled(true)
        }
    }
}
