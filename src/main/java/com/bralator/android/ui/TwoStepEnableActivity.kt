/*
 * Hosts the page for turning on two-step verification and maps its two completion URLs to an
 * activity result. A success URL gives RESULT_OK. An already-enabled URL gives
 * RESULT_ALREADY_ENABLED. Both paths first call the matching method on TwoFactorAuthManager's
 * shared listener if one is set, then finish. onDestroy clears that listener, so it is dropped
 * whether or not a hook fired. Callers get a ready Intent from get().
 */
package com.bralator.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bralator.android.app.BuildConfig
import com.bralator.android.manager.TwoFactorAuthManager
import com.bralator.android.ui.viewmodel.WebViewHook
import com.bralator.android.ui.viewmodel.WebViewHookEvent
import com.bralator.android.util.NetUtils

class TwoStepEnableActivity : TwoStepWebViewActivity() {
    companion object {
        /**
         * 999 stays clear of RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell the
         * three outcomes apart.
         */
        const val RESULT_ALREADY_ENABLED = 999

        @JvmStatic
        fun get(context: Context): Intent {
            return IntentBuilder.newInstance(context).get()
        }
    }

    override var webViewHooks = arrayOf(
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_verification_enable_succeed"),
            WebViewHookEvent.Result(true)
        ),
        WebViewHook(
            Regex("${BuildConfig.APP_SCHEME}://.*/user_two_step_verification_already_enabled"),
            WebViewHookEvent.Result(false)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-Result events are ignored. success reflects which hook matched, not a value sent by
        // the page.
        viewModel.hook.observeEvent(this) {
            (it.event as? WebViewHookEvent.Result)?.let { event ->
                if (event.success) {
                    // The listener is notified before the result is set, and a null listener is
                    // skipped without error.
                    TwoFactorAuthManager.twoFactorAuthListener?.onCompletedEnableTwoFactorAuth()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    TwoFactorAuthManager.twoFactorAuthListener
                        ?.onCompletedTwoFactorAuthIsAlreadyEnabled()
                    setResult(RESULT_ALREADY_ENABLED)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // The listener is cleared before the base teardown runs.
        TwoFactorAuthManager.twoFactorAuthListener = null
        super.onDestroy()
    }

    class IntentBuilder private constructor(
        context: Context
    ) : MfWebViewActivity.WebViewIntentBuilderBase<TwoStepEnableActivity>(
        context,
        TwoStepEnableActivity::class.java
    ) {
        companion object {
            @JvmStatic
            fun newInstance(context: Context): MfWebViewActivity.WebViewIntentBuilderBase<*> =
                IntentBuilder(context)
                    .setUrl("https://${NetUtils.getApiEndPoint()}/users/two_step_verifications/new?from=app")
                    .setJavaScriptEnabled(true)
        }
    }
}
