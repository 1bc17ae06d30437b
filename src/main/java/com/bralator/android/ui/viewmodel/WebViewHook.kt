package com.bralator.android.ui.viewmodel

import android.app.Activity
import java.io.Serializable

/**
 * What a web screen does when the url it is about to load matches the regex.
 */
class WebViewHook(val regex: Regex, val event: WebViewHookEvent)

sealed class WebViewHookEvent {
    /** Opens the activity, with the value as an extra under the key. */
    class Target(val clazz: Class<out Activity>, val key: String, val value: Serializable) : WebViewHookEvent()

    /** Ends the screen, successfully or not. */
    class Result(val success: Boolean) : WebViewHookEvent()
}
