package com.bralator.android.manager

/**
 * Holds the listener that the caller of the two-step enable screen hands in.
 */
object TwoFactorAuthManager {
    var twoFactorAuthListener: TwoFactorAuthListener? = null

    interface TwoFactorAuthListener {
        fun onCompletedEnableTwoFactorAuth()
        fun onCompletedTwoFactorAuthIsAlreadyEnabled()
    }
}
