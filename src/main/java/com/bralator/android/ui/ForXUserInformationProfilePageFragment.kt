/*
 * Shows the profile page as one TextView with a fixed string; newInstance passes no arguments, so
 * unlike the preregistration and premium pages it reads no bundle.
 */
package com.bralator.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralator.android.app.R

/**
 * The user information profile page.
 */
class ForXUserInformationProfilePageFragment : MfFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.user_information_profile_page) }

    companion object {
        @JvmStatic
        fun newInstance() = ForXUserInformationProfilePageFragment()
    }
}
