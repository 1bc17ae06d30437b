package com.bralator.android.ui

import androidx.fragment.app.Fragment

/**
 * The app's base fragment.
 */
open class MfFragment : Fragment()
