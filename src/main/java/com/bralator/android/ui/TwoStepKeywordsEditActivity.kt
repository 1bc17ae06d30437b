/*
 * Opens the keyword editing page for the given hash and turns its two outcome URLs into an
 * activity result before finishing. A keyword-updated URL returns RESULT_OK. A
 * two-step-already-disabled URL returns RESULT_TWO_STEP_DISABLED. get() builds the Intent through
 * IntentBuilder with JavaScript on.
 */
package com.bralator.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bralator.android.app.BuildConfig
import com.bralator.android.ui.viewmodel.WebViewHook
import com.bralator.android.ui.viewmodel.WebViewHookEvent
import com.bralator.android.util.NetUtils

class TwoStepKeywordsEditActivity : TwoStepWebViewActivity() {
    companion object {
        /**
         * This is the same 999 as TwoStepEnableActivity.RESULT_ALREADY_ENABLED, so its meaning
         * depends on which activity returned it.
         */
        const val RESULT_TWO_STEP_DISABLED = 999

        @JvmStatic
        fun get(context: Context, hash: String): Intent {
            return IntentBuilder.newInstance(
                context,
                hash
            ).get()
        }
    }

    override var webViewHooks = arrayOf(
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_keyword_updated"),
            WebViewHookEvent.Result(true)
        ),
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_verification_already_disabled"),
            WebViewHookEvent.Result(false)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside the let, it refers to the Result event and shadows the outer hook wrapper.
        // success is true only for the keyword-updated hook.
        viewModel.hook.observeEvent(this) {
            (it.event as? WebViewHookEvent.Result)?.let {
                if (it.success) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    setResult(RESULT_TWO_STEP_DISABLED)
                    finish()
                }
            }
        }
    }

    class IntentBuilder private constructor(
        context: Context
    ) : MfWebViewActivity.WebViewIntentBuilderBase<TwoStepKeywordsEditActivity>(
        context,
        TwoStepKeywordsEditActivity::class.java
    ) {
        companion object {
            @JvmStatic
            fun newInstance(
                context: Context,
                hash: String
            ): MfWebViewActivity.WebViewIntentBuilderBase<*> =

                IntentBuilder(context)
                    .setUrl("https://${NetUtils.getApiEndPoint()}/users/keywords/$hash/edit?from=app")
                    .setJavaScriptEnabled(true)
        }
    }
}
