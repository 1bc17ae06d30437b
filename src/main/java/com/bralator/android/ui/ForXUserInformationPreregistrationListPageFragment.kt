/*
 * Shows a preregistration list page as a TextView whose text comes from the page argument that
 * newInstance stores and requireArguments reads back.
 */
package com.bralator.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralator.android.app.R

/**
 * A user information page listing preregistration accounts: page 0 the first, 1 the second.
 */
class ForXUserInformationPreregistrationListPageFragment : MfFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // Adds one to the stored zero-based page, so newInstance(1) fills the string with 2; a
            // fragment built without newInstance throws here.
            text = getString(R.string.user_information_preregistration_list_page, requireArguments().getInt(ARG_PAGE) + 1)
        }

    companion object {
        const val ARG_PAGE = "page"

        @JvmStatic
        fun newInstance(page: Int) = ForXUserInformationPreregistrationListPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PAGE, page) }
        }
    }
}
